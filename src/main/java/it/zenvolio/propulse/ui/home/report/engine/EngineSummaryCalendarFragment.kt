/*
 * Shows a pager of months, oldest first, with a month heading, previous and next arrows and a
 * colour legend. The first page shown is the month of the 'to' date in the arguments, or the
 * newest month if none matches. selectedPosition tracks the page shown and is put back in
 * onResume. When the fleet view model reports selected equipment, the calendar view model loads
 * the current calendar month for their unit ids. Each calendarState result then redraws the
 * legend.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.arch.livedata.observer.observe
import it.zenvolio.propulse.R
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.util.DateLabelFormatter
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class EngineSummaryCalendarFragment : BaseFragment() {

    /**
     * Index into months of the page shown. It is set from the arguments in onViewCreated, updated
     * on every page change and put back on the pager in onResume.
     */
    private var selectedPosition = 0

    companion object {
        val fromKey = "EXTRA_FROM"
        val toKey = "EXTRA_TO"

        /**
         * Stores both dates as serializable arguments on the fragment passed in and returns that
         * same instance. In this file only toKey is read back, to choose the starting page.
         */
        fun newInstance(
            fragment: EngineSummaryCalendarFragment,
            from: DateTime,
            to: DateTime
        ): EngineSummaryCalendarFragment {
            fragment.arguments = Bundle().apply {
                putSerializable(fromKey, from)
                putSerializable(toKey, to)
            }
            return fragment
        }
    }

    private lateinit var calendarViewModel: EngineReportViewModel
    private lateinit var fleetViewModel: FleetSelectionViewModel

    /**
     * Built by createMonths on each view creation. The pager pages, the heading and the arrow
     * limits all index into it.
     */
    private lateinit var months: List<DateTime>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.topcontierra.blend.R.layout.fragment_engine_summary, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The safe call means nothing happens while no view exists.
        view?.findViewById<ViewPager>(R.id.calendar_pager)?.currentItem = selectedPosition
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        calendarViewModel = ViewModelProviders.of(this, viewModelFactory).get(EngineReportViewModel::class.java)
        fleetViewModel = ViewModelProviders.of(this, viewModelFactory).get(FleetSelectionViewModel::class.java)

        months = createMonths()
        val viewPager: ViewPager = requireView().findViewById<ViewPager>(R.id.calendar_pager)
        // Keeps up to five month pages on each side of the current one alive, so they are not
        // rebuilt on nearby swipes.
        viewPager.offscreenPageLimit = 5
        viewPager.adapter = MonthPagerAdapter(
            context!!, childFragmentManager, months
        )
        // The cast fails if the arguments lack toKey, so the fragment must be created through
        // newInstance.
        val selectedDate = arguments?.getSerializable(toKey) as DateTime
        var foundMatch = false
        // Only year and month are compared, so a to date on any day of a month selects that
        // month's page. A date older than the list or later than the current month matches nothing
        // and falls to the newest month below.
        months.forEachIndexed { index, month: DateTime ->
            if (selectedDate.year == month.year && selectedDate.monthOfYear == month.monthOfYear) {
                selectedPosition = index
                viewPager.currentItem = index
                foundMatch = true
            }
        }
        if (!foundMatch) {
            selectedPosition = months.size - 1
            viewPager.currentItem = selectedPosition
        }

        // The calendar load is started only from the equipment observer below, not from here.
        fleetViewModel.loadSelectedItem()

        // Only the legend reacts to calendar data here, built from the third component of the
        // result. Errors are ignored and loading goes to handleLoadingState.
        observe(calendarViewModel.calendarState, { data ->
            renderLegend(data.third)
        }, {}, { loading -> handleLoadingState(loading) })

        observe(fleetViewModel.selectedEquipmentsState, { equipments ->
            val now = DateTime.now(GregorianChronology.getInstance())

            // Starts at one second past midnight on the first of the month. The milliseconds of
            // now carry over because they are never set.
            val from = now
                .withDayOfMonth(1)
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(1)

            // dayOfMonth().maximumValue is the length of the current month, for example 30 in
            // April, so the range ends on its last day at 23:59:59.
            val to = now
                .withDayOfMonth(now.dayOfMonth().maximumValue)
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .withSecondOfMinute(59)

            calendarViewModel.loadCalendar(from, to, equipments.map { it.unitId })
        })

        // The heading is the formatter's month label, a space and the year as text.
        requireView().findViewById<TextView>(R.id.summary_month_tv).text =
            DateLabelFormatter.format(months[selectedPosition], context!!) + ' ' + months[selectedPosition].year()
                .asText

        val nextButton = requireView().findViewById<ImageView>(R.id.next_month_btn)
        // The arrows are hidden at the ends of the list, so index 0 shows no previous arrow and
        // the last index shows no next arrow.
        nextButton.visibility =
            if (viewPager.currentItem == months.size - 1) View.INVISIBLE else View.VISIBLE
        val previousButton = requireView().findViewById<ImageView>(R.id.previous_month_btn)
        previousButton.visibility =
            if (viewPager.currentItem == 0) View.INVISIBLE else View.VISIBLE
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Both swipes and the arrow clicks arrive here, because setting currentItem selects
            // the page. This keeps selectedPosition, the heading and the arrows in step.
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                requireView().findViewById<TextView>(R.id.summary_month_tv).text =
                    DateLabelFormatter.format(
                        months[position],
                        context!!
                    ) + ' ' + months[position].year().asText

                requireView().findViewById<ImageView>(R.id.next_month_btn)
                    .visibility =
                    if (requireView().findViewById<ViewPager>(R.id.calendar_pager).currentItem == months.size - 1) View.INVISIBLE else View.VISIBLE
                requireView().findViewById<ImageView>(R.id.previous_month_btn)
                    .visibility =
                    if (requireView().findViewById<ViewPager>(R.id.calendar_pager).currentItem == 0) View.INVISIBLE else View.VISIBLE
            }
        })
        nextButton.setOnClickListener {
            val vp = requireView().findViewById<ViewPager>(R.id.calendar_pager)
            // The bounds checks keep the index inside months even if a click arrives at an end.
            if (vp.currentItem < months.size - 1) {
                vp.currentItem = vp.currentItem + 1
            }
        }
        previousButton.setOnClickListener {
            val vp = requireView().findViewById<ViewPager>(R.id.calendar_pager)
            if (vp.currentItem > 0) {
                vp.currentItem = vp.currentItem - 1
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The last 100 months up to the current one, oldest first.
    private fun createMonths(): List<DateTime> {
        val months: MutableList<DateTime> = mutableListOf()
        // The range 100 downTo 0 is inclusive, so it gives 101 entries and index 100 is the
        // current month. Each entry is now minus i months, so today's day and time carry over, and
        // Joda clamps the day: 31 March minus one month gives the last day of February.
        for (i in 100.downTo(0)) {
            months.add(DateTime.now(GregorianChronology.getInstance()).minusMonths(i))
        }
        return months
    }

    /**
     * Adds one legend item per label. Each item has weight 1, so extra row width is shared equally
     * among the items.
     */
    private fun renderLegend(labels: List<EngineCalendarLabel>) {
        requireView().findViewById<LinearLayout>(R.id.legend_container).visibility = View.VISIBLE
        // Lookup by index needs a legend without children, so an earlier legend goes first.
        requireView().findViewById<LinearLayout>(R.id.legend).removeAllViews()
        labels.forEachIndexed { index, label ->
            val labelView = layoutInflater
                .inflate(com.topcontierra.blend.R.layout.view_calendar_legend_item, null) as LinearLayout
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            labelView.layoutParams = layoutParams

            // The item is added before it is looked up, so getChildAt(index) finds it at the same
            // position as its label.
            requireView().findViewById<LinearLayout>(R.id.legend).addView(labelView)

            requireView().findViewById<LinearLayout>(R.id.legend).let {
                // Child 0 of each item gets the colorRes of the label's type as its background,
                // and child 1, which must be a TextView, shows displayText. The item layout has to
                // keep that child order or the casts fail.
                it.getChildAt(index)
                    .let { it as LinearLayout }.getChildAt(0)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            label.getType().colorRes
                        )
                    )

                it.getChildAt(index)
                    .let { it as LinearLayout }.getChildAt(1)
                    .let { it as TextView }.text = label.displayText
            }
        }
    }
}
