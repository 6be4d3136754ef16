package it.zenvolio.propulse.entity

/**
 * equipments may be missing from the list call, which is distinct from an empty list.
 */
data class Fleet(
    val id: String,
    val name: String,
    val isDefault: Boolean,
    val equipments: List<EquipmentInfo>?
)
