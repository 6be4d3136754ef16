/*
 * Pages one CalendarFragment per entry of months and gives each fragment its month's DateTime. The
 * page count is the list size, and only the page on screen is resumed.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.joda.time.DateTime

open class MonthPagerAdapter(context: Context, fm: FragmentManager, months: List<DateTime>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val months = months

    override fun getCount(): Int = months.size

    override fun getItem(position: Int): Fragment {
        val fragment = CalendarFragment()
        CalendarFragment.newInstance(fragment, months[position])
        return fragment
    }
}
