/*
 * Describes a map feature as a marker, cluster or group, with its counts and children, and turns
 * its raw type string into a Type value.
 */
package it.zenvolio.propulse.entity

data class Properties(
    val unitId: String? = "",
    val assetId: String? = "",
    val assetName: String? = "",
    val color: String? = "",
    val image: String? = "",
    val decoration: String? = "",
    private val type: String? = "",
    val cluster: Boolean,
    val cluster_id: Long,
    val count: Int,
    val zoomTo: Int,
    val children: List<Equipment>? = emptyList(),
) {
    enum class Type {
        MARKER,
        CLUSTER,
        GROUP,
        UNKNOWN,
    }

    // Raw type value as received
    val typeString: String?
        get() = type

    /**
     * Matches without regard to case, so "cluster" gives CLUSTER, and a null or unknown value
     * gives UNKNOWN.
     */
    fun getType(): Type = when(type?.uppercase()) {
        "MARKER" -> Type.MARKER
        "GROUP" -> Type.GROUP
        "CLUSTER" -> Type.CLUSTER
        else -> Type.UNKNOWN
    }
}
