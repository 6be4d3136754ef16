/*
 * Stores one unit's mail, push and web notification flags; both updateUnit overloads return
 * modified copies instead of changing this instance.
 */
package it.zenvolio.propulse.entity

data class NotificationsUnit(
    val userId: String?,
    val alarmType: String?,
    var mailEnabled: Boolean?,
    var pushEnabled: Boolean?,
    var webEnabled: Boolean?,
    val unitId: String,
    val unitName: String,
    val customized: Boolean?,
) {
    /**
     * Overwrites all three flags, nulls included.
     */
    fun updateUnit(mail: Boolean?, push: Boolean?, web: Boolean?) =
        copy(mailEnabled = mail, pushEnabled = push, webEnabled = web)

    /**
     * Sets only the given channel's flag; for example, PUSH with true changes pushEnabled alone.
     */
    fun updateUnit(isChecked: Boolean, notificationType: NotificationType) = when (notificationType) {
        NotificationType.WEB -> {
            copy(webEnabled = isChecked)
        }

        NotificationType.PUSH -> {
            copy(pushEnabled = isChecked)
        }

        NotificationType.MAIL -> {
            copy(mailEnabled = isChecked)
        }
    }


}
