/*
 * Hosts the alarm tabs for recent alarms. On first creation it sets a window running from seven
 * days ago to now, builds an AlarmTabsFragment for the RECENT alarm type and adds it into
 * content_frame under a fixed tag.
 */
package it.zenvolio.propulse.ui.home.recentalarms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabsFragment
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class RecentAlarmTabsFragment : BaseFragment() {

    /**
     * These starting values are overwritten in onViewCreated before they are used.
     */
    private var toDate = DateTime.now(GregorianChronology.getInstance())
        .withTimeAtStartOfDay()
    private var fromDate = DateTime.now(GregorianChronology.getInstance())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recent_alarm_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recent alarms cover the last seven days up to now
        toDate = DateTime.now(GregorianChronology.getInstance())
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, exactly seven days before the current instant.
        fromDate = DateTime(DateTime.now(GregorianChronology.getInstance()).minus(7L * 24 * 60 * 60 * 1000))

        // After a configuration change the fragment manager restores the tabs it already holds, so
        // they are added only when there is no saved state.
        if (savedInstanceState == null) {
            val tabs = AlarmTabsFragment().apply {
                // Inside apply, this is the new AlarmTabsFragment, and it is passed to newInstance
                // with the date range and RECENT type. apply then yields that same instance as
                // tabs.
                AlarmTabsFragment.newInstance(
                    this, toDate, fromDate, AlarmTabFragment.AlarmType.RECENT
                )
            }
            // The tag key lets the tabs fragment be found later by tag. fragmentManager is
            // non-null only while the fragment is attached, which holds during onViewCreated.
            fragmentManager!!.beginTransaction().add(R.id.content_frame, tabs, AlarmTabsFragment.tagAlarmTabsKey)
                .commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
