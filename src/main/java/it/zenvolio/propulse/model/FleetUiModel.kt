/*
 * Serializable fleet for display; its equipment list can be replaced after construction.
 */
package it.zenvolio.propulse.model

import java.io.Serializable

data class FleetUiModel(
    val id: String,
    val name: String,
    val isDefault: Boolean,
    var equipments: List<EquipmentInfoUiModel>?
) : Serializable
