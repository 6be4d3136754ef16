/*
 * Vibrates the device once for the given number of milliseconds, 50 by default.
 */
package it.zenvolio.propulse.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun Context.vibrate(duration: Long = 50) {
    val vibratorManager: Vibrator =
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // VibrationEffect exists from API 26. Older devices use the duration-only call, and any
    // exception it throws is ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibratorManager.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        try {
            vibratorManager.vibrate(duration)
        } catch (e: Exception) {
        }
    }
}
