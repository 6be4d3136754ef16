/*
 * Carries a notification mode string, which is blank when none is given.
 */
package it.zenvolio.propulse.entity

class NotificationEnableType(
    val notificationMode: String = ""
)
