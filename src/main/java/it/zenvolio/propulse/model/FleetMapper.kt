/*
 * Converts a fleet to its UI model; a null equipment list stays null.
 */
package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.Fleet

fun Fleet.toUiModel(): FleetUiModel {
    return FleetUiModel(
        this.id,
        this.name,
        this.isDefault,
        this.equipments?.map { it.toUiModel() }
    )
}
