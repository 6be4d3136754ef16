/*
 * Immutable snapshot of the mail, web and push switches. toggleFor returns a new copy with one
 * flag flipped and leaves the receiver unchanged. equals, hashCode and toString are written out by
 * value, as a data class would generate them.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import it.zenvolio.propulse.entity.NotificationType

class NotificationCheckModel(
    val mailEnabled: Boolean,
    val webEnabled: Boolean,
    val pushEnabled: Boolean
) {
    /**
     * Example: (mail=true, web=false, push=true).toggleFor(WEB) gives (true, true, true).
     */
    fun toggleFor(notificationType: NotificationType): NotificationCheckModel =
        when (notificationType) {
            NotificationType.WEB -> NotificationCheckModel(mailEnabled, !webEnabled, pushEnabled)
            NotificationType.PUSH -> NotificationCheckModel(mailEnabled, webEnabled, !pushEnabled)
            NotificationType.MAIL -> NotificationCheckModel(!mailEnabled, webEnabled, pushEnabled)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCheckModel) return false

        if (mailEnabled != other.mailEnabled) return false
        if (webEnabled != other.webEnabled) return false
        if (pushEnabled != other.pushEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // The result works out to 961·mail + 31·web + push, so all eight flag combinations hash to
        // distinct values.
        var result = if (mailEnabled) 1 else 0
        result = 31 * result + if (webEnabled) 1 else 0
        result = 31 * result + if (pushEnabled) 1 else 0
        return result
    }

    override fun toString(): String {
        return "NotificationCheckModel(mailEnabled=$mailEnabled, webEnabled=$webEnabled, pushEnabled=$pushEnabled)"
    }
}
