/*
 * Records whether a given user has notifications enabled overall.
 */
package it.zenvolio.propulse.entity

data class NotificationsState(
    val userId: String,
    val notificationsEnabled: Boolean,
)
