/*
 * Holds user, alarm type, start and limit; unitName may be omitted and then stays null.
 */
package it.zenvolio.propulse.data.models.request

data class NotificationsRequest(
    val userId: String,
    val alarmType: String,
    val start: Int,
    val limit: Int,
    val unitName: String? = null
)
