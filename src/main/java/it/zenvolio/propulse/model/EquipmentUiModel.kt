package it.zenvolio.propulse.model

import java.io.Serializable

data class EquipmentUiModel(
    val type: String?,
    val properties: PropertiesUiModel,
    val geometry: EquipmentGeometryUiModel,
    val imageUrl: String?
) : Serializable {
    // Markers show their asset id, everything else its cluster id
    fun getDisplayValue(): String {
        // CLUSTER, GROUP and UNKNOWN all show clusterId. A marker with a null assetId shows an
        // empty string.
        return if (properties.type == PropertiesUiModel.ElementType.MARKER) {
            properties.assetId?: ""
        }
        else
            properties.clusterId.toString()
    }
}
