/*
 * Maps an alarm notification code to a drawable. The public function delegates to a private
 * resolver that picks a resource by exact code match and falls back to a general icon if loading
 * returns null.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.topcontierra.blend.R

fun getAlarmIcon(notificationCode: String, context: Context): Drawable {
    return resolveAlarmIcon(notificationCode, context)
}

private fun resolveAlarmIcon(notificationCode: String, context: Context): Drawable {
    // Matching is exact and case-sensitive, so an unlisted code such as "md" gets the CAN bus
    // icon, not the general one.
    val drawable = when (notificationCode) {
        "MAINTENANCE" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_maintenance_status)
        "MD" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_motion_detection)
        "PS" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_power_state)
        "CAN" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_can_bus_signal)
        "DM1" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_dm1)
        "ENR" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_eq_not_reporting)
        "FENCE" -> ContextCompat.getDrawable(context, R.drawable.ic_geofence)
        "INPUT" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_input)
        "CURFEW" -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_curfew)
        else -> ContextCompat.getDrawable(context, R.drawable.icon_wolf_can_bus_signal)
    }
    // The general icon is used only when getDrawable returned null for the chosen resource; the !!
    // throws if that fallback is null as well.
    return drawable ?: ContextCompat.getDrawable(context, R.drawable.icon_wolf_general)!!
}
