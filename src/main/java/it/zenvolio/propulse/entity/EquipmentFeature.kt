package it.zenvolio.propulse.entity

/**
 * Feature collection of the clustered positions call.
 */
data class EquipmentFeature(
    val type: String?,
    val features: List<Equipment>
)
