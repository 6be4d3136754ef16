package it.zenvolio.propulse.model

import java.io.Serializable

data class PropertiesUiModel(
    val unitId: String?,
    val assetId: String?,
    val assetName: String?,
    val color: String?,
    val image: String?,
    val decoration: String?,
    private val type: String?,
    val cluster: Boolean,
    val cluster_id: Long,
    val count: Int,
    val zoomTo: Int,
    val children: List<EquipmentUiModel>
) : Serializable {
    fun getType(): ElementType {
        // Matching ignores case using the locale-invariant uppercase(). A null or unrecognised
        // type becomes UNKNOWN, which getDisplayValue treats like a cluster.
        return when (type?.uppercase()) {
            "MARKER" -> ElementType.MARKER
            "CLUSTER" -> ElementType.CLUSTER
            "GROUP" -> ElementType.GROUP
            else -> ElementType.UNKNOWN
        }
    }

    enum class ElementType : Serializable {
        MARKER, CLUSTER, GROUP, UNKNOWN
    }
}
