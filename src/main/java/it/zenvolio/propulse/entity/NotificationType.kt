/*
 * The three notification channels; each picks its own unit-list endpoint in
 * NotificationRepositoryImpl.
 */
package it.zenvolio.propulse.entity

enum class NotificationType {
    WEB,
    PUSH,
    MAIL
}
