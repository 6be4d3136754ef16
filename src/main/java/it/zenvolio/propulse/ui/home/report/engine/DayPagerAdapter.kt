/*
 * Pages one fragment per day of the given list. Each page is an EngineSummaryFragment set up with
 * that day's start and its 23:59:59 end, and only the page on screen is resumed.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.joda.time.DateTime

open class DayPagerAdapter(context: Context, fm: FragmentManager, days: List<DateTime>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val days = days

    override fun getCount(): Int = days.size


    override fun getItem(position: Int): Fragment {
        val fragment = EngineSummaryFragment()
        // The start is midnight from withTimeAtStartOfDay. The end sets only hours, minutes and
        // seconds, so it keeps the day's milliseconds: a day at 10:15:30.250 ends at 23:59:59.250.
        EngineSummaryFragment.newInstance(fragment, days[position].withTimeAtStartOfDay(), days[position].withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59))
        return fragment
    }
}
