/*
 * Pairs a notification group id with its value string.
 */
package it.zenvolio.propulse.entity

data class NotificationGroup(
    val id: String,
    val value: String,
)
