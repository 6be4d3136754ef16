/*
 * Builds the UI model for an equipment, converting its properties and geometry through their own
 * mappers.
 */
package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.Equipment

fun Equipment.toUiModel(): EquipmentUiModel {
    return EquipmentUiModel(
        this.type,
        this.properties.toUiModel(),
        this.geometry.toUiModel(),
        this.imageUrl
    )
}
