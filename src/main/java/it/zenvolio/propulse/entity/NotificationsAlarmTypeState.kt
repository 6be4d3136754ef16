/*
 * Per-user push, web and mail flags for one alarm type, each nullable.
 */
package it.zenvolio.propulse.entity

data class NotificationsAlarmTypeState(
    val userId: String,
    val alarmType: String,
    val pushEnabled: Boolean?,
    val webEnabled: Boolean?,
    val mailEnabled: Boolean?,
)
