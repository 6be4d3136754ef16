/*
 * Holds a user id and an enabled setting kept as text, not boolean.
 */
package it.zenvolio.propulse.data.models.request

data class NotificationsStateRequest(
    val userId: String,
    val notificationsEnabled: String,
)
