/*
 * Shows one month, passed in through newInstance, as a seven-column day grid with an elapsed-time
 * readout. When the view is created, a first grid is drawn from buildCalendarDays and the fleet
 * view model is asked for the selected equipment. When that list arrives, the month's start and
 * end are worked out and loadCalendar is called with the units' ids. Each calendarState result
 * then refreshes both the time readout and the grid. Tapping a day navigates to that day.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.arch.livedata.observer.observe
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.firstLetterUpper
import kotlinx.android.synthetic.main.fragment_calendar.*
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class CalendarFragment : BaseFragment() {

    private lateinit var calendarViewModel: EngineReportViewModel
    private lateinit var fleetViewModel: FleetSelectionViewModel
    private val dayAdapter = CalendarDayAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fleetViewModel = ViewModelProviders.of(this, viewModelFactory)[FleetSelectionViewModel::class.java]
        calendarViewModel = ViewModelProviders.of(this, viewModelFactory)[EngineReportViewModel::class.java]

        setupWeekDayLabels()
        /*
         * Get the selected month from the fragment arguments
         */
        val selectedMonth = arguments?.getSerializable(key) as DateTime

        // Fills the grid straight away from the month alone, before any loaded data exists;
        // calendarState replaces it later.
        setupCalendar(calendarViewModel.buildCalendarDays(selectedMonth))

        dayAdapter.onDayClick = {
            navigator.navigateToDay(activity as Activity, it)
        }

        /*
         * Loads the selected fleet items.
         */
        fleetViewModel.loadSelectedItem()

        // Each state is split into elapsed seconds and the day list. Errors go to ErrorHandler
        // only while the fragment is attached to an activity.
        observe(calendarViewModel.calendarState, {
            val (seconds, days) = it
            showElapsedTime(seconds)
            setupCalendar(days)
        }, { throwable ->
            activity?.let { activity ->
                ErrorHandler.handle(activity, throwable, navigator)
            }
        })

        observe(fleetViewModel.selectedEquipmentsState, { list ->
            (arguments?.getSerializable(key) as DateTime).let {
                // The range covers the whole selected month: start is day 1 at 00:00:01 and end is
                // the last day at 23:59:59, for example day 30 in a 30-day month. Milliseconds are
                // kept from the argument.
                val startDate = it
                    .withDayOfMonth(1)
                    .withHourOfDay(0)
                    .withMinuteOfHour(0)
                    .withSecondOfMinute(1)

                val endDate = it.withDayOfMonth(it.dayOfMonth().maximumValue)
                    .withHourOfDay(23)
                    .withMinuteOfHour(59)
                    .withSecondOfMinute(59)

                calendarViewModel.loadCalendar(
                    startDate,
                    endDate,
                    list.map { equipment -> equipment.unitId }
                )
            }
        })

        // Returns the scroll container to the top each time the view is created.
        scroll.scrollTo(0, 0)
    }

    /**
     * Sets up the calendar RecyclerView with the given [days].
     */
    private fun setupCalendar(days: List<EngineCalendarDay>) {
        // The dividers are added once, the view may be set up again when new data arrives
        if (calendar_rv.itemDecorationCount == 0) {
            val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            itemDecor.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.calendar_divider)!!)
            calendar_rv.addItemDecoration(itemDecor)

            val itemDecorHorizontal =
                DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            itemDecorHorizontal.setDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.calendar_divider
                )!!
            )
            calendar_rv.addItemDecoration(itemDecorHorizontal)
        }

        // The adapter and a new seven-column GridLayoutManager are assigned on every call, one
        // column per weekday label; setDays then redraws the whole grid.
        calendar_rv.adapter = dayAdapter

        calendar_rv.layoutManager = GridLayoutManager(context, 7)

        dayAdapter.setDays(days)
    }

    private fun setupWeekDayLabels() {
        // Assumes week_days holds seven TextViews in Monday-to-Sunday order. Each label is the
        // first three characters of the translated day name with its first letter in upper case,
        // so every translation needs at least three characters.
        val weeks = week_days as LinearLayout
        (weeks.getChildAt(0) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Monday)).substring(0, 3).firstLetterUpper()
        (weeks.getChildAt(1) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Tuesday)).substring(0, 3).firstLetterUpper()
        (weeks.getChildAt(2) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Wednesday)).substring(0, 3).firstLetterUpper()
        (weeks.getChildAt(3) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Thursday)).substring(0, 3).firstLetterUpper()
        (weeks.getChildAt(4) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Friday)).substring(0, 3).firstLetterUpper()
        (weeks.getChildAt(5) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Saturday)).substring(0, 3).firstLetterUpper()
        (weeks.getChildAt(6) as TextView).text =
            Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_Sunday)).substring(0, 3).firstLetterUpper()
    }

    private fun showElapsedTime(elapsedTime: Double) {
        // toLong drops the fraction of elapsedTime. The seconds are then split into hours,
        // leftover minutes and leftover seconds: for example, 3725 s gives 1 h, 62 − 60 = 2 min
        // and 3725 − (3600 + 120) = 5 s, shown as 01:02:05.
        val elapsedHours = TimeUnit.SECONDS.toHours(elapsedTime.toLong())
        val elapsedMinutes = TimeUnit.SECONDS.toMinutes(elapsedTime.toLong()) -
                (TimeUnit.SECONDS.toHours(elapsedTime.toLong()) * 60)
        val elapsedSeconds = TimeUnit.SECONDS.toSeconds(elapsedTime.toLong()) -
                (TimeUnit.SECONDS.toHours(elapsedTime.toLong()) * 3600 +
                        elapsedMinutes * 60)

        // %02d pads to two digits but does not cap, so 100 hours or more prints three digits.
        calendar_hours.text = String.format("%02d", elapsedHours.toInt())
        calendar_minutes.text = String.format("%02d", elapsedMinutes.toInt())
        calendar_seconds.text = String.format("%02d", elapsedSeconds.toInt())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* HELPERS */
    companion object {
        /**
         * Readable anywhere but assignable only inside this class; both newInstance and
         * onViewCreated use it for the month argument.
         */
        var key = "SELECTED_MONTH"
            private set

        /**
         * Stores selectedMonth under key in the given fragment's arguments and returns that same
         * fragment.
         */
        fun newInstance(fragment: CalendarFragment, selectedMonth: DateTime) = with(fragment) {
            arguments = Bundle().apply { putSerializable(key, selectedMonth) }
            fragment
        }
    }
}
