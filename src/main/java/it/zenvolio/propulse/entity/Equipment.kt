package it.zenvolio.propulse.entity

/**
 * One map feature. imageUrl is not part of the JSON: it is looked up by properties.image.
 */
data class Equipment(
    val type: String?,
    val properties: Properties,
    val geometry: EquipmentGeometry,
    val imageUrl: String? = null
)
