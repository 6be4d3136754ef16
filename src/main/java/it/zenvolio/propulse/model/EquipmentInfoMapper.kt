/*
 * Converts equipment info between the UI model and the entity in both directions, copying every
 * field and passing only the nested last position to its own converter.
 */
package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.EquipmentInfo

/**
 * Arguments are positional, so they must follow EquipmentInfo's constructor order; swapping two
 * parameters of the same type there would silently swap the values.
 */
fun EquipmentInfoUiModel.toEntity(): EquipmentInfo {
    return EquipmentInfo(
        this.unitId,
        this.companyName,
        this.unitName,
        this.statusId,
        this.statusName,
        this.statusColor,
        this.brandName,
        this.modelName,
        this.typeName,
        this.typeCode,
        this.iconName,
        this.engineHours,
        this.speed,
        this.heading,
        this.timestamp,
        this.lastPositionTimestamp,
        this.lastUpdateTimestamp,
        this.lastPositionLatitude,
        this.lastPositionLongitude,
        this.lastPosition?.toEntity(),
        this.address
    )
}

/**
 * Mirrors toEntity; a null lastPosition stays null through the safe call instead of being
 * converted.
 */
fun EquipmentInfo.toUiModel(): EquipmentInfoUiModel {
    return EquipmentInfoUiModel(
        this.unitId,
        this.companyName,
        this.unitName,
        this.statusId,
        this.statusName,
        this.statusColor,
        this.brandName,
        this.modelName,
        this.typeName,
        this.typeCode,
        this.iconName,
        this.engineHours,
        this.speed,
        this.heading,
        this.timestamp,
        this.lastPositionTimestamp,
        this.lastUpdateTimestamp,
        this.lastPositionLatitude,
        this.lastPositionLongitude,
        this.lastPosition?.toUiModel(),
        this.address
    )
}
