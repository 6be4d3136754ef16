/*
 * Holds one user's push, web and mail switches for an alarm type.
 */
package it.zenvolio.propulse.data.models.request

data class NotificationsAlarmTypeStateRequest(
    val userId: String,
    val alarmType: String,
    val pushEnabled: Boolean,
    val webEnabled: Boolean,
    val mailEnabled: Boolean,
)
