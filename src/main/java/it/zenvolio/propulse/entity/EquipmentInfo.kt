package it.zenvolio.propulse.entity

import java.io.Serializable

/**
 * The mappers pass every field by position, so this order must match EquipmentInfoUiModel.
 * speed, heading and engineHours are mutable so units can be appended.
 */
data class EquipmentInfo(
    val unitId: String = "",
    val companyName: String? = "",
    val unitName: String? = "",
    val statusId: Long = 0,
    val statusName: String? = "",
    val statusColor: String? = "",
    val brandName: String? = "",
    val modelName: String? = "",
    val typeName: String? = "",
    val typeCode: String? = "",
    val iconName: String? = "",
    var engineHours: String? = "",
    var speed: String? = "",
    var heading: String? = "",
    val timestamp: Long = 0,
    val lastPositionTimestamp: Long = 0,
    val lastUpdateTimestamp: Long = 0,
    val lastPositionLatitude: Double = 0.0,
    val lastPositionLongitude: Double = 0.0,
    val lastPosition: EquipmentGeometry? = null,
    val address: String? = ""
) : Serializable
