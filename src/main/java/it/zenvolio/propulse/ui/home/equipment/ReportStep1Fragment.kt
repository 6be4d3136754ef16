/*
 * Lets the user choose a from/to date-time range for a report, either with four preset buttons or
 * with date and time pickers, and then hands that range to step 2. The two MutableDateTime fields
 * are the shared state: presets, pickers and reset change them in place, and the four value labels
 * mirror them. Each label change re-checks whether Continue is enabled. Continue calls
 * clearSelectedItem on the activity-scoped FleetSelectionViewModel, and the clearSelectionState
 * observer set up in onResume builds step 2 from snapshots of both dates when it receives true.
 * The report type must be in the arguments (via newInstance) before onViewCreated, which reads it
 * and trims the controls for FuelConsumption.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.util.changed
import it.zenvolio.propulse.util.init
import it.zenvolio.propulse.util.now
import it.zenvolio.propulse.util.afterTextChanged

import java.util.Locale

import app.ui.clicks
import app.arch.livedata.observer.observe

import kotlinx.android.synthetic.main.fragment_report_step1.*

import org.joda.time.MutableDateTime

class ReportStep1Fragment : ContainerFragment() {

    /**
     * newInstance does not create the fragment. It fills the one it is given with a fresh
     * arguments bundle holding reportType under the extra key, and returns that same instance.
     */
    companion object Factory {
        private var stepOneTag = "TAG_FRAGMENT_STEP_1"

        fun getStepOneTag(): String {
            return stepOneTag
        }

        /**
         * The key newInstance writes and onViewCreated reads.
         */
        private var extraReportTypeKey = "EXTRA_REPORT_TYPE"

        fun getExtraKey(): String {
            return extraReportTypeKey
        }

        fun newInstance(fragment: ReportStep1Fragment, reportType: ReportType): ReportStep1Fragment {
            val args = Bundle()
            args.putSerializable(getExtraKey(), reportType)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Preset ids. They are stored in selectedQuickDate and switched on in applyQuickDate and
     * onResume.
     */
    private val quickDateToday = 0
    private val quickDateYesterday = 1
    private val quickDateLast7Days = 2
    private val quickDateLast30Days = 3

    /**
     * Joda patterns: "HH:mm" shows a 24-hour clock, so the end of day reads 23:59. The labels
     * render in the default locale, which is captured when the fragment is constructed.
     */
    private val dateFormat = "MMM dd yyyy"
    private val timeFormat = "HH:mm"
    private val locale: Locale = Locale.getDefault()

    /**
     * Assigned from arguments in onViewCreated; reading it before then, or when the key is
     * missing, throws.
     */
    lateinit var mReportType: ReportType

    private lateinit var fleetViewModel: FleetSelectionViewModel

    /**
     * Null while no preset is active. selectQuickDate sets it, and clearQuickDateSelection (called
     * by every picker edit and by reset) clears it.
     */
    private var selectedQuickDate: Int? = null
    /**
     * Becomes true once the range has been sent to step 2. onResume then redraws the labels from
     * the kept dates, so the range is still shown on return.
     */
    var datesSelected = false


    /**
     * Pickers and presets change these live objects in place; step 2 receives immutable toDateTime
     * copies.
     */
    private val fromDate = MutableDateTime()
    private val toDate = MutableDateTime()


    private fun showDatePicker(listener: DatePickerDialog.OnDateSetListener,
                               time: MutableDateTime, dateFormat: String = "MMM dd yyyy", locale: Locale = Locale.US) {
        // An instant equal to epoch millisecond 0 counts as unset, so the dialog opens at the
        // current time instead.
        if (time.isEqual(0L)) {
            time.now()
        }
        // The dialog expects a 0-based month, so March (3) opens at index 2. The wrapper writes
        // the picked date into time before listener runs.
        DatePickerDialog(context!!, DateSetListenerWrapper(time, listener), time.year, time.monthOfYear - 1,
                time.dayOfMonth).show()
    }

    /**
     * Opens in 24-hour mode, starting at time's hour and minute. The wrapper does not touch time,
     * so only listener updates it.
     */
    private fun showTimePicker(listener: TimePickerDialog.OnTimeSetListener, time: MutableDateTime) {
        TimePickerDialog(activity, TimeSetListenerWrapper(listener),
                time.hourOfDay, time.minuteOfHour, true).show()
    }

    /**
     * Puts the screen back to its unset state: no preset selected, both dates re-initialised,
     * translated placeholder labels, and a greyed reset button.
     */
    private fun resetFields() {
        clearQuickDateSelection()

        fromDate.init()
        toDate.init()

        fromdate_value_tv.text = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_select_data))
        todate_value_tv.text = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_select_data))

        fromtime_value_tv.text = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_select_time))
        totime_value_tv.text = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_select_time))

        btnReset.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary_disabled))

        // This runs last because each label assignment above fires updateContinueButton. It forces
        // Continue off whatever those calls decided.
        continue_btn.isEnabled = false

    }

    /**
     * Manual picker edits call this, so a hand-edited range no longer shows as a preset.
     */
    private fun clearQuickDateSelection() {
        quick_date_btn_1.isSelected = false
        quick_date_btn_2.isSelected = false
        quick_date_btn_3.isSelected = false
        quick_date_btn_4.isSelected = false
        selectedQuickDate = null
    }

    /**
     * from becomes midnight of the first day and to becomes 23:59:59.000 of the last. For example,
     * Last 7 Days runs from midnight 7 days ago to 23:59:59 yesterday: seven whole days, not
     * including today. Yesterday moves both ends back one day. Any other id leaves to at the
     * current instant.
     */
    private fun applyQuickDate(quickDate: Int) {
        fromDate.now()
        fromDate.setTime(0, 0, 0, 0)
        toDate.now()
        when (quickDate) {
            quickDateToday -> toDate.setTime(23, 59, 59, 0)

            quickDateYesterday -> {
                fromDate.addDays(-1)
                toDate.addDays(-1)
                toDate.setTime(23, 59, 59, 0)
            }

            quickDateLast7Days -> {
                fromDate.addDays(-7)
                toDate.addDays(-1)
                toDate.setTime(23, 59, 59, 0)
            }

            quickDateLast30Days -> {
                fromDate.addDays(-30)
                toDate.addDays(-1)
                toDate.setTime(23, 59, 59, 0)
            }
        }

        // These assignments fire the afterTextChanged handlers, which recompute Continue.
        fromdate_value_tv.text = fromDate.toString(dateFormat, locale)
        fromtime_value_tv.text = fromDate.toString(timeFormat, locale)
        todate_value_tv.text = toDate.toString(dateFormat, locale)
        totime_value_tv.text = toDate.toString(timeFormat, locale)

        btnReset.clicks {
            resetFields()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.step_1_2, menu)
        // The step item only labels progress. It is disabled, and its title is filled with "1" and
        // "2".
        menu.findItem(R.id.action_step)?.isEnabled = false
        menu.findItem(R.id.action_step)?.title = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_form_steps_format), "1", "2")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_report_step1, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. On true it marks the dates as chosen, calls resetClearState,
        // builds step 2 from immutable copies of both dates, and swaps it in under step 2's tag.
        observe(fleetViewModel.clearSelectionState, { cleared ->
            if (cleared) {
                datesSelected = true
                fleetViewModel.resetClearState()

                // crea lo step 2 con l'intervallo di date scelto e lo mostra
                val reportFragment = ReportStep2Fragment()
                ReportStep2Fragment.newInstance(
                    reportFragment,
                    mReportType,
                    fromDate.toDateTime(),
                    toDate.toDateTime()
                )

                replaceFragment(reportFragment, ReportStep2Fragment.getFragmentTag())
            }
        })
        // Coming back from step 2, the labels are rebuilt from the kept dates and Continue is
        // enabled without re-checking the order of the dates.
        if (datesSelected) {
            fromdate_value_tv.text = fromDate.toString(dateFormat, locale)
            fromtime_value_tv.text = fromDate.toString(timeFormat, locale)
            todate_value_tv.text = toDate.toString(dateFormat, locale)
            totime_value_tv.text = toDate.toString(timeFormat, locale)
            continue_btn.isEnabled = true
        }

        // Restores the button highlight from the stored preset id.
        if (selectedQuickDate == quickDateToday) quick_date_btn_1.isSelected = true
        else if (selectedQuickDate == quickDateYesterday) quick_date_btn_2.isSelected = true

        else if (selectedQuickDate == quickDateLast7Days) quick_date_btn_3.isSelected = true

        else if (selectedQuickDate == quickDateLast30Days) quick_date_btn_4.isSelected = true

        // Only Today is recomputed on resume, so it follows the current clock. The other presets
        // keep the instants they stored.
        if (selectedQuickDate == quickDateToday) {
            applyQuickDate(quickDateToday)
        }
    }
    private fun updateContinueButton() {
        // Both dates must report changed() and from must be strictly earlier. Equal instants leave
        // Continue off; Today's 00:00:00 to 23:59:59 enables it.
        continue_btn.isEnabled = fromDate.changed() && toDate.changed() && fromDate.isBefore(toDate)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the host activity, so its state outlives this fragment and is shared with any
        // fragment that asks for it from the same activity.
        fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)

        arguments?.let {
            // If the key is absent, mReportType stays uninitialised and the comparison below
            // throws.
            if (it.containsKey(extraReportTypeKey)) {
                mReportType = it.getSerializable(extraReportTypeKey) as ReportType
            }
        }
        // Fuel consumption works on a single day, so only its day is picked. Picking a from date
        // also copies it to the to date, with times 00:00 and 23:59.
        if (mReportType == ReportType.FuelConsumption) {
            last_dates_container.visibility = View.GONE
            quick_date_from_time.visibility = View.GONE
            quick_date_to_time.visibility = View.GONE
            quick_date_to_date.visibility = View.GONE
            quick_date_btn_3.visibility = View.GONE
            quick_date_btn_4.visibility = View.GONE
            arrow.visibility = View.GONE
            visualize_days.visibility = View.GONE
        }

        // Reset starts grey; selectQuickDate turns it black.
        btnReset.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary_disabled))
        btnReset.clicks {
            resetFields()
        }

        fleetViewModel.clearAllSelections()
        continue_btn.isEnabled = false
        quick_date_btn_3.text = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_last_7_days))
        quick_date_btn_4.text = Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_last_30_days))

        // Each preset button passes its own view and id to selectQuickDate.
        quick_date_btn_1.clicks {selectQuickDate(btn = quick_date_btn_1, quickDate = quickDateToday)}

        quick_date_btn_2.clicks {selectQuickDate(btn = quick_date_btn_2, quickDate = quickDateYesterday)}

        quick_date_btn_3.clicks {selectQuickDate(btn = quick_date_btn_3, quickDate = quickDateLast7Days)}

        quick_date_btn_4.clicks {selectQuickDate(btn = quick_date_btn_4, quickDate = quickDateLast30Days)}

        quick_date_from_date.clicks {
            showDatePicker(
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        clearQuickDateSelection()
                        fromDate.year = year
                        fromDate.monthOfYear = month + 1
                        fromDate.dayOfMonth = dayOfMonth
                        fromdate_value_tv.text = fromDate.toString(dateFormat, locale)
                        // The to date takes the same day. The hour and minute are fixed below, but
                        // seconds and milliseconds keep their earlier values.
                        if (mReportType == ReportType.FuelConsumption) {
                            toDate.year = year
                            toDate.monthOfYear = month + 1
                            toDate.dayOfMonth = dayOfMonth
                            todate_value_tv.text = toDate.toString(dateFormat, locale)

                            fromDate.hourOfDay = 0
                            fromDate.minuteOfHour = 0
                            fromtime_value_tv.text = fromDate.toString(timeFormat, locale)

                            toDate.hourOfDay = 23
                            toDate.minuteOfHour = 59
                            totime_value_tv.text = toDate.toString(timeFormat, locale)

                        }
                    }, fromDate)
        }

        quick_date_to_date.clicks {
            showDatePicker(
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        clearQuickDateSelection()
                        // Only the date changes here; to keeps its time of day, for example
                        // 23:59:59 left by a preset.
                        toDate.year = year
                        toDate.monthOfYear = month + 1
                        toDate.dayOfMonth = dayOfMonth
                        todate_value_tv.text = toDate.toString(dateFormat, locale)
                    }, toDate)
        }

        quick_date_from_time.clicks {
            showTimePicker(TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                clearQuickDateSelection()
                // Only hour and minute are written; seconds and milliseconds stay as they were.
                fromDate.hourOfDay = hourOfDay
                fromDate.minuteOfHour = minute
                fromtime_value_tv.text = fromDate.toString(timeFormat, locale)
            }, fromDate)
        }

        quick_date_to_time.clicks {
            showTimePicker(TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                clearQuickDateSelection()
                toDate.hourOfDay = hourOfDay
                toDate.minuteOfHour = minute
                totime_value_tv.text = toDate.toString(timeFormat, locale)
            }, toDate)
        }

        // Pickers and presets reach updateContinueButton through these label watchers.
        fromdate_value_tv.afterTextChanged {updateContinueButton()}
        todate_value_tv.afterTextChanged {updateContinueButton()}
        fromtime_value_tv.afterTextChanged {updateContinueButton()}
        totime_value_tv.afterTextChanged {updateContinueButton()}

        continue_btn.clicks {
            // Continue does not navigate itself. Navigation happens in the clearSelectionState
            // observer set up in onResume.
            fleetViewModel.clearSelectedItem()
        }
    }

    /**
     * clearQuickDateSelection deselects btn first, so the toggle below always leaves it selected.
     * The range is then applied and Continue is re-checked.
     */
    private fun selectQuickDate(btn: Button, quickDate: Int) {
        clearQuickDateSelection()
        selectedQuickDate = quickDate

        btnReset.setTextColor(ContextCompat.getColor(context!!, R.color.black))

        btn.isSelected = !btn.isSelected
        applyQuickDate(quickDate)
        updateContinueButton()
    }

    /**
     * These return the live objects, so a caller that changes them changes this fragment's range.
     */
    fun getFromDate(): MutableDateTime {
        return fromDate
    }
    fun getToDate(): MutableDateTime {
        return toDate
    }
    fun getLocale(): Locale {
        return locale
    }
    fun getDateFormat(): String {
        return dateFormat
    }
    fun getTimeFormat(): String {
        return timeFormat
    }
    fun getQuickDateToday(): Int {
        return quickDateToday
    }
    fun getQuickDateYesterday(): Int {
        return quickDateYesterday
    }
    fun getQuickDateLast7Days(): Int {
        return quickDateLast7Days
    }
    fun getQuickDateLast30Days(): Int {
        return quickDateLast30Days
    }

}
