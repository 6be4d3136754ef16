/*
 * Has two fixed pages that both receive the same from/to range: page 0 is the status report
 * fragment and page 1 is the table fragment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * page on screen reaches the resumed state.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import it.zenvolio.propulse.data.models.config.Vocabulary
import org.joda.time.DateTime

/**
 * Two tabs over the same date range: the status chart and the hours table.
 */
class EquipmentPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val from: DateTime,
    private val to: DateTime
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Any position other than 0 gives the table. Each call builds a new fragment instance.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> EquipmentStatusReportFragment.newInstance(EquipmentStatusReportFragment(), from, to)
        else -> EquipmentTableFragment.newInstance(EquipmentTableFragment(), from, to)
    }

    /**
     * The titles are the translations of the keys "Chart" and "Table".
     */
    override fun getPageTitle(position: Int): CharSequence? =
        Vocabulary.getTranslation(context, if (position == 0) "Chart" else "Table")
}
