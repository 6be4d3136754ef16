/*
 * Holds one vehicle alarm with priority, read flag, body and optional timestamp strings.
 */
package it.zenvolio.propulse.entity

data class RecentAlarm(
    val alarmTypeCode: String,
    val idVehicle: String,
    val priority: Long,
    val id: String,
    val vehicleName: String,
    val isRead: Boolean,
    val body: String,
    val alarmTimestamp: String?,
    val alarmTime: String?
)
