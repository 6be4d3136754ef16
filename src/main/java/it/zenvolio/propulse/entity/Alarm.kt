/*
 * Holds one alarm as an immutable record, whose generated equals, hashCode and copy cover all
 * thirteen properties; only alarmTime and receivedTime may be null.
 */
package it.zenvolio.propulse.entity

data class Alarm(
    val alarmId: String,
    val unitName: String,
    val latitude: Double,
    val longitude: Double,
    val isRead: Boolean,
    val priorityId: Long,
    val priorityCode: String,
    val text: String,
    val alarmTime: String?,
    val receivedTime: String?,
    val alarmType: Any,
    val unitId: String,
    val positionId: Long
)
