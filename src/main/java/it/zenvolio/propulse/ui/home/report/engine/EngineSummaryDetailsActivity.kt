/*
 * Shows one month of per-day summaries in a swipeable pager, opening on the date passed in through
 * the intent built by createIntent. onCreate reads that date first, since buildMonthDates needs it
 * to list every day of its month. The pager page index equals the day of the month minus one. The
 * header label and the previous and next arrows are refreshed on each page change, and the arrows
 * are hidden on the first and last day.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.DateLabelFormatter
import it.zenvolio.propulse.util.translate
import org.joda.time.DateTime

class EngineSummaryDetailsActivity : ToolbarActivity() {

    companion object {

        private val extraSelectedDateKey: String
            get() = "EXTRA_SELECTED_DATE"
        /**
         * Returns the same string as extraSelectedDateKey, so createIntent (which writes with
         * extraKey) and onCreate (which reads with the private key) use one extra name.
         */
        val extraKey: String
            get() = extraSelectedDateKey

        fun createIntent(context: Context, selectedDate: DateTime): Intent {
            val intent = Intent(context, EngineSummaryDetailsActivity::class.java)
            // The DateTime is stored as a Serializable extra and cast back to DateTime in
            // onCreate.
            intent.putExtra(extraKey, selectedDate)
            return intent
        }
    }

    /**
     * Assigned in onCreate from the intent extra, so buildMonthDates must not run before that
     * assignment.
     */
    lateinit var selectedDate: DateTime

    // English ordinal suffix for the day of the month
    private fun daySuffix(date: DateTime): String {
        // Days 11 to 13 end in 1 to 3 but still take "th", so they are caught before the
        // last-digit check. For example, 12 gives "th", not "nd".
        if (date.dayOfMonth in 11..13) return "th"
        val day = date.dayOfMonth.toString()
        // Uses the last decimal digit of the day, so 22 becomes "2" and gives "nd", and 31 gives
        // "st".
        when (day.substring(day.length - 1).toInt()) {
            1 -> return "st"
            2 -> return "nd"
            3 -> return "rd"
            else -> return "th"
        }
    }

    private fun buildMonthDates(): List<DateTime> {
        val monthDates = ArrayList<DateTime>()
        val monthStart = selectedDate.withDayOfMonth(1)
        // This is the number of days in the selected month, for example 30 for April.
        val monthEnd = selectedDate.dayOfMonth().maximumValue
        var i = 0
        while (i < monthEnd) {
            // Adds day i+1 of the month, so list index i always matches page index i and day i+1.
            monthDates.add(monthStart.plusDays(i))
            i++
        }
        return monthDates
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = findViewById<FrameLayout>(R.id.content_frame)
        val inflater = LayoutInflater.from(this)
        contentView.addView(inflater.inflate(com.topcontierra.blend.R.layout.activity_engine_summary_details, null, false))

        setBackAnimationEnabled(false)

        setToolbarTitle(translate(getString(com.topcontierra.blend.R.string.vocabulary_key_on_off)))
        showBackButton(com.topcontierra.blend.R.drawable.ic_close)

        selectedDate = intent.getSerializableExtra(extraSelectedDateKey) as DateTime
        val monthDates = buildMonthDates()
        val dayPagerAdapter = DayPagerAdapter(this, supportFragmentManager, monthDates)
        val summaryDetailsPager = findViewById<ViewPager>(R.id.summary_details_pager)
        summaryDetailsPager.adapter = dayPagerAdapter
        // Maps the day to its page: the 15th opens page 14.
        summaryDetailsPager.setCurrentItem(selectedDate.dayOfMonth - 1)
        val nextDayBtn = findViewById<ImageView>(R.id.next_day_btn)
        // Hides the arrow on the last day and the previous arrow on day 1, so neither can point
        // outside the month.
        nextDayBtn.visibility = if (summaryDetailsPager.currentItem == monthDates.size - 1) View.INVISIBLE else View.VISIBLE
        val previousDayBtn = findViewById<ImageView>(R.id.previous_day_btn)
        previousDayBtn.visibility = if (summaryDetailsPager.currentItem == 0) View.INVISIBLE else View.VISIBLE

        val dayTv = findViewById<VocabularyTextView>(R.id.summary_details_day_tv)
        dayTv.text = DateLabelFormatter.format(selectedDate, this) + ", " + selectedDate.dayOfMonth + daySuffix(selectedDate) + " " + selectedDate.year

        summaryDetailsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Builds the same label format as the initial one, but from the newly selected
                // page's date.
                dayTv.text = DateLabelFormatter.format(monthDates[position], this@EngineSummaryDetailsActivity) + ", " + monthDates[position].dayOfMonth + daySuffix(monthDates[position]) + " " + monthDates[position].year
                nextDayBtn.visibility = if (summaryDetailsPager.currentItem == monthDates.size - 1) View.INVISIBLE else View.VISIBLE
                previousDayBtn.visibility = if (summaryDetailsPager.currentItem == 0) View.INVISIBLE else View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })

        nextDayBtn.setOnClickListener {
            // Guards the bounds even though the button is hidden at the ends.
            if (summaryDetailsPager.currentItem < monthDates.size - 1) {
                summaryDetailsPager.setCurrentItem(summaryDetailsPager.currentItem + 1)
            }
        }

        previousDayBtn.setOnClickListener {
            if (summaryDetailsPager.currentItem > 0) {
                summaryDetailsPager.setCurrentItem(summaryDetailsPager.currentItem - 1)
            }
        }
    }
}
