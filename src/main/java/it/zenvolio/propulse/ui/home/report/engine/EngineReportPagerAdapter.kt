/*
 * Supplies the two tabs of the engine report pager: a summary calendar at position 0 and an
 * overview at position 1. Both pages get the same from/to range given at construction. Tab titles
 * come from string resources passed through Vocabulary translation.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import org.joda.time.DateTime

class EngineReportPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val from: DateTime,
    private val to: DateTime
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getPageTitle(position: Int): CharSequence? {
        val title =
            when (position) {
                0 -> context.getString(R.string.summary)
                1 -> context.getString(R.string.overview)
                else->context.getString(R.string.overview)
            }
        return Vocabulary.getTranslation(context, title)
    }
    override fun getItem(position: Int): Fragment {
        when (position) {
             1 -> {
                 val fragment = EngineOverviewFragment()
                 // The return value of newInstance is ignored; the fragment created just above is
                 // the one returned.
                 EngineOverviewFragment.newInstance(fragment, from, to)
                 return fragment
             }
            0-> {
                val fragment = EngineSummaryCalendarFragment()
                EngineSummaryCalendarFragment.newInstance(fragment, from, to)
                return fragment
            }
            else -> { //should normally not reach it
                // Any position other than 0 or 1 gets a summary page too, built with the same
                // range.
                val fragment = EngineSummaryCalendarFragment()
                EngineSummaryCalendarFragment.newInstance(fragment, from, to)
                return fragment

            }
        }

    }
    /**
     * Must match getItem and getPageTitle, which only tell positions 0 and 1 apart.
     */
    override fun getCount(): Int {
        return 2
    }
}
