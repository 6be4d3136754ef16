/*
 * Holds one unit's identity, status, telemetry and last position for display, and can be written
 * with Java serialization.
 */
package it.zenvolio.propulse.model

import java.io.Serializable

/**
 * Strings default to empty but still accept null; statusId, the three timestamps and lastPosition
 * must be supplied, and only engineHours, speed and heading can change later.
 */
data class EquipmentInfoUiModel(
    val unitId: String = "",
    val companyName: String? = "",
    val unitName: String? = "",
    val statusId: Long,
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
    val timestamp: Long,
    val lastPositionTimestamp: Long,
    val lastUpdateTimestamp: Long,
    val lastPositionLatitude: Double = 0.0,
    val lastPositionLongitude: Double = 0.0,
    val lastPosition: EquipmentGeometryUiModel?,
    val address: String? = ""
) : Serializable
