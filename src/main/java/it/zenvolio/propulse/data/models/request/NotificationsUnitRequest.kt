package it.zenvolio.propulse.data.models.request

/**
 * The channel flags follow the order of NotificationsUnit: mail, push, web.
 */
data class NotificationsUnitRequest(
    val userId: String,
    val alarmType: String,
    val mailEnabled: Boolean,
    val pushEnabled: Boolean,
    val webEnabled: Boolean,
    val unitId: String,
    val unitName: String
)
