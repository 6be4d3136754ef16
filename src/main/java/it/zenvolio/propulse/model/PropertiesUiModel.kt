/*
 * Describes a map element's properties, exposing its kind as an enum parsed from a private raw
 * string.
 */
package it.zenvolio.propulse.model

import java.io.Serializable

data class PropertiesUiModel(
    val unitId: String?,
    val assetId: String?,
    val assetName: String?,
    val color: String?,
    val image: String?,
    val decoration: String?,
    private val typeString: String?,
    val cluster: Boolean,
    val clusterId: Long,
    val count: Int,
    val zoomTo: Int,
    val children: List<EquipmentUiModel>
) : Serializable {
    /**
     * Recomputed on each read and case-insensitive: "cluster" gives CLUSTER, while null or
     * unrecognised text such as "pin" gives UNKNOWN.
     */
    val type: ElementType get() {
        return when (typeString?.uppercase()) {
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
