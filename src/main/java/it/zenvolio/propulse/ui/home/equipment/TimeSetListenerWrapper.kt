/*
 * Forwards time picker callbacks unchanged to the wrapped listener; unlike the date wrapper, it
 * holds no time and stores nothing.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.app.TimePickerDialog
import android.widget.TimePicker

internal class TimeSetListenerWrapper internal constructor(
    private val listener: TimePickerDialog.OnTimeSetListener
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        listener.onTimeSet(timePicker, hourOfDay, minute)
    }
}
