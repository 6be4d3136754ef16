package it.zenvolio.propulse.ui.home.report.alarms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesActivity
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.fragment_alarm_tabs.*
import org.joda.time.DateTime

/**
 * Hosts the unread/read alarm tabs. For the report it sets the filter from the saved equipment
 * selection and offers the alarm-type filter; for recent alarms it loads the recent list.
 */
class AlarmTabsFragment : BaseFragment() {

    companion object {
        val tagAlarmTabsKey = "TAG_FRAGMENT_ALARM_TABS"

        private const val fromKey = "EXTRA_FROM"
        private const val toKey = "EXTRA_TO"
        private const val alarmTypeKey = "EXTRA_ALARM_TYPE"
        private const val alarmTypesRequestCode = 4000

        /**
         * Sets the arguments on the given instance and returns that same instance.
         */
        fun newInstance(fragment: AlarmTabsFragment, from: DateTime, to: DateTime, alarmType: AlarmTabFragment.AlarmType) = fragment.apply {
            arguments = Bundle().apply {
                putSerializable(fromKey, from)
                putSerializable(toKey, to)
                putSerializable(alarmTypeKey, alarmType)
            }
        }
    }

    private lateinit var alarmViewModel: AlarmViewModel
    private lateinit var fleetViewModel: FleetSelectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_alarm_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val fromDate = args.getSerializable(fromKey) as DateTime
        val toDate = args.getSerializable(toKey) as DateTime
        val alarmType = args.getSerializable(alarmTypeKey) as AlarmTabFragment.AlarmType

        // Scoped to the activity, the same instance the tab fragments observe.
        alarmViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(AlarmViewModel::class.java)

        alarm_pager.adapter = AlarmPagerAdapter(context!!, childFragmentManager, alarmType)
        alarm_tabs.setupWithViewPager(alarm_pager)

        when (alarmType) {
            AlarmTabFragment.AlarmType.REPORT -> {
                fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)
                // The alarms are asked for the equipment saved in the wizard's last step.
                observe(fleetViewModel.selectedEquipmentsState, { equipments ->
                    alarmViewModel.setFilter(fromDate, toDate, equipments.map { it.unitId })
                }, { error ->
                    activity?.let { ErrorHandler.handle(it, error, navigator) }
                })
                fleetViewModel.loadSelectedItem()

                action_filter.clicks {
                    val selected = alarmViewModel.alarmTypes.map { it.id }.toTypedArray()
                    startActivityForResult(AlarmTypesActivity.createIntent(requireContext(), selected), alarmTypesRequestCode)
                }
            }
            AlarmTabFragment.AlarmType.RECENT -> {
                action_filter.visibility = View.GONE
                alarmViewModel.loadRecentAlarms()
            }
        }
        // An alarm marked read comes back in the reloaded list on the read tab.
        observe(alarmViewModel.alarmReadLiveData) { alarmViewModel.loadAlarms() }
        observe(alarmViewModel.recentAlarmReadLiveData) { alarmViewModel.loadRecentAlarms() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Setting the types reloads the alarms with the chosen filter.
        if (requestCode == alarmTypesRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            alarmViewModel.alarmTypes = AlarmTypesActivity.parseSelectedTypes(data)
        }
    }
}
