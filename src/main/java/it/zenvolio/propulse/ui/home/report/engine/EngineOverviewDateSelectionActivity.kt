/*
 * Lets the user choose a from/to date-time range, either with one of four quick presets or with
 * separate date and time pickers, and returns the range to the calling activity. The range arrives
 * as two DateTime extras built by createIntent and is copied into two mutable fields that every
 * handler edits in place. Each edit rewrites one of four value labels, and the text watchers on
 * those labels recompute whether the generate button is enabled. Generate sends the two fields
 * back as immutable DateTime extras under the same keys and finishes; reset swaps the labels for
 * placeholder prompts.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TimePicker

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import it.zenvolio.propulse.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyButton
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.changed
import it.zenvolio.propulse.util.init
import it.zenvolio.propulse.util.now
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.afterTextChanged
import app.ui.clicks

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.MutableDateTime
import org.joda.time.base.AbstractInstant

class EngineOverviewDateSelectionActivity : ToolbarActivity(){

    /**
     * Preset codes stored in selectedPreset and matched in applyPreset and onResume; each quick
     * button is tied to one code in onCreate.
     */
    var todayPreset = 0
    val yesterdayPreset = 1
    val last7DaysPreset = 2
    val last30DaysPreset = 3
    val datePattern: String = "MMM dd yyyy"
    val timePattern: String = "HH:mm"
    val locale: Locale = Locale.US
    /**
     * Working copies of the range: the pickers and presets change these objects in place rather
     * than replacing them, so the pickers always open on the last value chosen.
     */
    var fromDateTime = MutableDateTime()
    var toDateTime = MutableDateTime()
    /**
     * Code of the currently highlighted preset, or null once any manual edit or reset clears the
     * highlight.
     */
    private var selectedPreset: Int? = null
    /**
     * When true, onResume redraws all four labels and enables generate without running the usual
     * checks.
     */
    private var dateChanged: Boolean = false

    /**
     * The same two keys are used for the incoming extras and for the result, so a caller reads the
     * result with getFromKey and getToKey.
     */
    companion object IntentFactory {
        private var EXTRA_FROM_KEY = "EXTRA_FROM"
        private var EXTRA_TO_KEY = "EXTRA_TO"

        fun getFromKey(): String {
            return EXTRA_FROM_KEY
        }

        fun getToKey(): String {
            return EXTRA_TO_KEY
        }

        /**
         * Both extras are serialized DateTime values; onCreate casts them without a null check, so
         * a missing extra makes the cast throw.
         */
        fun createIntent(context: Context, from: DateTime, to: DateTime): Intent {
            val intent = Intent(context, EngineOverviewDateSelectionActivity::class.java)
            intent.putExtra(getFromKey(), from)
            intent.putExtra(getToKey(), to)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentFrame = findViewById(R.id.content_frame) as FrameLayout
        val inflater = LayoutInflater.from(this)
        contentFrame.addView(
            inflater.inflate(
                R.layout.activity_engine_overview_date_selection,
                null, false
            )
        )

        // The date label shows the pattern "MMM dd yyyy" in US English, e.g. "Mar 05 2024", and
        // the time label shows 24-hour "HH:mm".
        fromDateTime =
            (intent?.getSerializableExtra(EXTRA_FROM_KEY) as DateTime).toMutableDateTime()
        findViewById<VocabularyTextView>(R.id.fromdate_value_tv).text =
            fromDateTime.toString(datePattern, locale)
        findViewById<VocabularyTextView>(R.id.fromtime_value_tv).text =
            fromDateTime.toString(timePattern, locale)

        toDateTime = (intent?.getSerializableExtra(EXTRA_TO_KEY) as DateTime).toMutableDateTime()
        findViewById<VocabularyTextView>(R.id.todate_value_tv).text = toDateTime.toString(datePattern, locale)
        findViewById<VocabularyTextView>(R.id.totime_value_tv).text = toDateTime.toString(timePattern, locale)

        setBackAnimationEnabled(false)
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_key_on_off)))
        showBackButton(R.drawable.ic_close)

        // Reset starts greyed and generate starts disabled, so the range handed in can't be
        // returned unchanged until the user edits it or picks a preset.
        findViewById<VocabularyTextView>(R.id.btnReset).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary_disabled
            )
        )

        findViewById<VocabularyTextView>(R.id.btnReset).clicks{ this.showPlaceholders() }
        findViewById<VocabularyButton>(R.id.generate_btn).isEnabled = false

        findViewById<VocabularyButton>(R.id.quick_date_btn_3).setText(Vocabulary.getTranslation(this, getString(R.string.vocabulary_last_7_days)))
        findViewById<VocabularyButton>(R.id.quick_date_btn_4).setText(Vocabulary.getTranslation(this, getString(R.string.vocabulary_last_30_days)))

        // Each quick button passes itself along so that selectPreset can highlight it.
        findViewById<VocabularyButton>(R.id.quick_date_btn_1).clicks{
            selectPreset(findViewById<VocabularyButton>(R.id.quick_date_btn_1), todayPreset)
        }

        findViewById<VocabularyButton>(R.id.quick_date_btn_2).clicks {
            selectPreset(findViewById<VocabularyButton>(R.id.quick_date_btn_2), yesterdayPreset)
        }

        findViewById<VocabularyButton>(R.id.quick_date_btn_3).clicks {
            selectPreset(findViewById<VocabularyButton>(R.id.quick_date_btn_3), last7DaysPreset)
        }

        findViewById<VocabularyButton>(R.id.quick_date_btn_4).clicks {
            selectPreset(findViewById<VocabularyButton>(R.id.quick_date_btn_4), last30DaysPreset)
        }

        // A manual date edit drops any preset highlight but keeps the current time of day.
        findViewById<CardView>(R.id.quick_date_from_date).clicks {
            showDatePicker(object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    deselectPresets()
                    fromDateTime.setYear(year)
                    // DatePickerDialog reports months from 0 and Joda counts from 1, so a pick of
                    // March arrives as 2 and is stored as 3.
                    fromDateTime.setMonthOfYear(monthOfYear + 1)
                    fromDateTime.setDayOfMonth(dayOfMonth)
                    findViewById<VocabularyTextView>(R.id.fromdate_value_tv).text = fromDateTime.toString(datePattern, locale)
                }
            }, fromDateTime)
        }

        findViewById<CardView>(R.id.quick_date_to_date).clicks {
            showDatePicker(object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    deselectPresets()
                    toDateTime.setYear(year)
                    toDateTime.setMonthOfYear(monthOfYear + 1)
                    toDateTime.setDayOfMonth(dayOfMonth)
                    findViewById<VocabularyTextView>(R.id.todate_value_tv).text = toDateTime.toString(datePattern, locale)
                }
            }, toDateTime)
        }

        // The time handlers set only the hour and minute; seconds and millis keep whatever the
        // field held before, e.g. 59 seconds left by a preset.
        findViewById<CardView>(R.id.quick_date_from_time).clicks{
            showTimePickerDialog(object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                    deselectPresets()
                    fromDateTime.setHourOfDay(hourOfDay)
                    fromDateTime.setMinuteOfHour(minute)
                    findViewById<VocabularyTextView>(R.id.fromtime_value_tv).text = fromDateTime.toString(timePattern, locale)
                }
            }, fromDateTime)
        }

        findViewById<CardView>(R.id.quick_date_to_time).clicks {
            showTimePickerDialog(object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                    deselectPresets()
                    toDateTime.setHourOfDay(hourOfDay)
                    toDateTime.setMinuteOfHour(minute)
                    findViewById<VocabularyTextView>(R.id.totime_value_tv).text = toDateTime.toString(timePattern, locale)
                }
            }, toDateTime)
        }


        // Every label change, from a picker, a preset or a reset, re-checks whether generate may
        // be enabled.
        findViewById<VocabularyTextView>(R.id.fromdate_value_tv).afterTextChanged {
            updateGenerateButton()
        }

        findViewById<VocabularyTextView>(R.id.todate_value_tv).afterTextChanged {
            updateGenerateButton()
        }

        findViewById<VocabularyTextView>(R.id.fromtime_value_tv).afterTextChanged {
            updateGenerateButton()
        }

        findViewById<VocabularyTextView>(R.id.totime_value_tv).afterTextChanged {
            updateGenerateButton()
        }

        findViewById<VocabularyButton>(R.id.generate_btn).clicks {

            // Upcasting to AbstractInstant and calling toDateTime gives immutable DateTime
            // snapshots for the result, separate from the mutable fields.
            val newFromDateTime: AbstractInstant = fromDateTime
            val newToDateTIme: AbstractInstant = toDateTime

            val returnIntent = Intent()
            returnIntent.putExtra(getFromKey(), newFromDateTime.toDateTime())
            returnIntent.putExtra(getToKey(), newToDateTIme.toDateTime())

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

    }

    /**
     * Generate is enabled only when both fields pass changed() and from is strictly earlier than
     * to, so equal instants keep it disabled.
     */
    private fun updateGenerateButton(){
        findViewById<VocabularyButton>(R.id.generate_btn).isEnabled = fromDateTime.changed()
            && toDateTime.changed() && fromDateTime.isBefore(toDateTime)
    }

    /**
     * Order matters: deselectPresets clears every highlight and selectedPreset, then the new code
     * is stored and reset is coloured black as active.
     */
    private fun selectPreset(button: Button, preset: Int){
        deselectPresets()
        selectedPreset = preset

        findViewById<VocabularyTextView>(R.id.btnReset).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )

        // deselectPresets has just set this to false, so the toggle always leaves the tapped
        // button selected.
        button.isSelected = !button.isSelected

        //update all fields
        applyPreset(preset)
        updateGenerateButton()
    }

    /**
     * Sets both fields, rewrites the four labels, and re-registers the reset click.
     */
    private fun applyPreset(preset: Int){
        fromDateTime.now()
        // from starts at 00:00:00.000 today, and to starts at the current instant, which the today
        // preset keeps as is.
        fromDateTime.setTime(0,0,0,0)

        toDateTime.now()
        toDateTime.setMillis(System.currentTimeMillis())

        when(preset){
            todayPreset -> {
                //do nothing, date preset is today
            }
            // For yesterday, both ends move back one day and to is set to 23:59:59, covering all
            // of yesterday.
            yesterdayPreset -> {
                fromDateTime.addDays(-1)
                toDateTime.addDays(-1)
                toDateTime.setTime(23,59,59,0)
            }
            // Example: when today is day 10, from becomes day 3 at 00:00 and to becomes day 9 at
            // 23:59:59, so today is left out.
            last7DaysPreset -> {
                fromDateTime.addDays(-7)
                toDateTime.addDays(-1)
                toDateTime.setTime(23,59,59,0)
            }
            // Same as the 7-day case with 30 days; month lengths don't matter because addDays
            // counts calendar days.
            last30DaysPreset -> {
                fromDateTime.addDays(-30)
                toDateTime.addDays(-1)
                toDateTime.setTime(23,59,59,0)
            }
        }
        findViewById<VocabularyTextView>(R.id.fromdate_value_tv).text = fromDateTime.toString(datePattern, locale)
        findViewById<VocabularyTextView>(R.id.fromtime_value_tv).text = fromDateTime.toString(timePattern, locale)
        findViewById<VocabularyTextView>(R.id.todate_value_tv).text = toDateTime.toString(datePattern, locale)
        findViewById<VocabularyTextView>(R.id.totime_value_tv).text = toDateTime.toString(timePattern, locale)

        findViewById<VocabularyTextView>(R.id.btnReset).clicks{this.showPlaceholders()}
    }

    /**
     * The dialog opens on the date held in time and writes the chosen year, month and day into it
     * before calling the listener, which sets the same fields again and updates the label.
     */
    private fun showDatePicker(listener: DatePickerDialog.OnDateSetListener, time: MutableDateTime, pattern: String = "MMM dd yyyy", locale: Locale = Locale.US) {
        val datePickerDialog =
            DatePickerDialog(
                this@EngineOverviewDateSelectionActivity,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    time.setYear(year)
                    // Same 0-based to 1-based month shift as in the listeners; the dialog was
                    // opened with monthOfYear - 1 for the same reason.
                    time.setMonthOfYear(monthOfYear + 1)
                    time.setDayOfMonth(dayOfMonth)
                    listener.onDateSet(view, year, monthOfYear, dayOfMonth)
                },
                time.year,
                time.monthOfYear - 1,
                time.dayOfMonth
            )
        datePickerDialog.show()
    }

    private fun showTimePickerDialog(listener: TimePickerDialog.OnTimeSetListener, time: MutableDateTime) {
        // The dialog opens on the field's current hour and minute in 24-hour mode and forwards the
        // choice unchanged; unlike showDatePicker it leaves writing the fields to the listener.
        val timePickerDialog = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                listener.onTimeSet(view, hourOfDay, minute)
            },
            time.hourOfDay, time.minuteOfHour, true
        )
        timePickerDialog.show()
    }

    /**
     * Clears the highlight, resets both fields with init(), shows the translated "select" prompts,
     * and returns reset and generate to their disabled look.
     */
    private fun showPlaceholders(){
        deselectPresets()

        fromDateTime.init()
        toDateTime.init()

        // Writing these prompts triggers the text watchers, so updateGenerateButton runs four
        // times here before the explicit disable below.
        findViewById<VocabularyTextView>(R.id.fromdate_value_tv).setText(Vocabulary.getTranslation(this,(getString(R.string.vocabulary_select_data))))
        findViewById<VocabularyTextView>(R.id.todate_value_tv).setText(Vocabulary.getTranslation(this,(getString(R.string.vocabulary_select_data))))
        findViewById<VocabularyTextView>(R.id.fromtime_value_tv).setText(Vocabulary.getTranslation(this,(getString(R.string.vocabulary_select_time))))
        findViewById<VocabularyTextView>(R.id.totime_value_tv).setText(Vocabulary.getTranslation(this,(getString(R.string.vocabulary_select_time))))

        findViewById<VocabularyTextView>(R.id.btnReset).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary_disabled
            )
        )

        // Applied last so that generate ends disabled whatever the watchers computed.
        findViewById<VocabularyButton>(R.id.generate_btn).isEnabled = false

    }

    /**
     * Called before every preset selection, manual edit and reset, so at most one quick button is
     * ever highlighted.
     */
    private fun deselectPresets(){
        findViewById<VocabularyButton>(R.id.quick_date_btn_1).isSelected = false
        findViewById<VocabularyButton>(R.id.quick_date_btn_2).isSelected = false
        findViewById<VocabularyButton>(R.id.quick_date_btn_3).isSelected = false
        findViewById<VocabularyButton>(R.id.quick_date_btn_4).isSelected = false

        selectedPreset = null
    }

    override fun onResume() {
        super.onResume()
        // This path enables generate directly, skipping the changed() and order checks in
        // updateGenerateButton.
        if(dateChanged){
            findViewById<VocabularyTextView>(R.id.fromdate_value_tv).text = fromDateTime.toString(datePattern, locale)
            findViewById<VocabularyTextView>(R.id.fromtime_value_tv).text = fromDateTime.toString(timePattern, locale)
            findViewById<VocabularyTextView>(R.id.todate_value_tv).text = toDateTime.toString(datePattern, locale)
            findViewById<VocabularyTextView>(R.id.totime_value_tv).text = toDateTime.toString(timePattern, locale)
            findViewById<VocabularyButton>(R.id.generate_btn).isEnabled = true
        }

        // Restores the highlight for the stored preset; a null selectedPreset matches no branch
        // and leaves all four buttons as they are.
        when(selectedPreset){
            todayPreset -> findViewById<VocabularyButton>(R.id.quick_date_btn_1).isSelected = true
            yesterdayPreset -> findViewById<VocabularyButton>(R.id.quick_date_btn_2).isSelected = true
            last7DaysPreset -> findViewById<VocabularyButton>(R.id.quick_date_btn_3).isSelected = true
            last30DaysPreset -> findViewById<VocabularyButton>(R.id.quick_date_btn_4).isSelected = true
        }

    }
}
