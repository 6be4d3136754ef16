/*
 * Describes one equipment unit by id, typeCode and name, all non-null strings.
 */
package it.zenvolio.propulse.entity

data class AssignedEquipmentUnit(
    val id: String,
    val typeCode: String,
    val name: String
)
