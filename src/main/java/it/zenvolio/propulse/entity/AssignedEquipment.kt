/*
 * Ties a list of AssignedEquipmentUnit entries to a single profileId.
 */
package it.zenvolio.propulse.entity

data class AssignedEquipment(
    val units: List<AssignedEquipmentUnit>,
    val profileId: String
)
