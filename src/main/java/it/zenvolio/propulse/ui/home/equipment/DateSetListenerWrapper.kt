/*
 * Keeps a shared MutableDateTime in step with whatever date the picker dialog reports.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.app.DatePickerDialog
import android.widget.DatePicker

import org.joda.time.MutableDateTime

internal class DateSetListenerWrapper(private val time: MutableDateTime, private val listener: DatePickerDialog.OnDateSetListener) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is 0-based and Joda's is 1-based, so picker month 0 becomes January
        // (1); the date is stored before the wrapped listener runs.
        time.setDate(year, month + 1, dayOfMonth)
        listener.onDateSet(datePicker, year, month, dayOfMonth)
    }
}
