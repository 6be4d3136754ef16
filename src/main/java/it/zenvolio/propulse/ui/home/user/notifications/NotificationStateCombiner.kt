/*
 * Reduces a list of units to a single web, mail and push flag, where each flag stays true unless
 * some unit has it explicitly false.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import it.zenvolio.propulse.entity.NotificationsUnit

fun combineNotificationStates(notificationsUnits: List<NotificationsUnit>): Triple<Boolean, Boolean, Boolean> {
    return computeCombinedStates(notificationsUnits)
}

private fun computeCombinedStates(notificationsUnits: List<NotificationsUnit>): Triple<Boolean, Boolean, Boolean> {
    var webEnabled = true
    var mailEnabled = true
    var pushEnabled = true

    for (unit in notificationsUnits) {
        // Only an explicit false clears a flag, so a null counts as enabled, and an empty list
        // yields all true.
        if (unit.webEnabled == false) webEnabled = false
        if (unit.mailEnabled == false) mailEnabled = false
        if (unit.pushEnabled == false) pushEnabled = false
        // Stops scanning once all three are false, since no later unit can change the result.
        if (!webEnabled && !mailEnabled && !pushEnabled) {
            return Triple(false, false, false)
        }
    }

    // The order is web, mail, push, which differs from the mail, web, push order of
    // NotificationCheckModel's constructor.
    return Triple(webEnabled, mailEnabled, pushEnabled)
}
