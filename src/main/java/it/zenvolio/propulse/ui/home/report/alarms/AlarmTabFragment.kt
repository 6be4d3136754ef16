package it.zenvolio.propulse.ui.home.report.alarms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import core.arch.lifecycle.observer.LiveDataObserver
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.home.recentalarms.RecentAlarmAdapter
import it.zenvolio.propulse.util.ErrorHandler

class AlarmTabFragment : ContainerFragment() {

    private var alarmType = AlarmType.RECENT

    private lateinit var resultViewModel: AlarmViewModel

    val alarmAdapter= AlarmAdapter()
    val recentAlarmAdapter= RecentAlarmAdapter()

    companion object AlarmTabFragmentFactory {

        private var showReadKey = "EXTRA_SHOW_READ"
        private var alarmTypeKey = "EXTRA_ALARM_TYPE"

        fun newInstance(showRead: Boolean, alarmType : AlarmType): AlarmTabFragment {
            val alarmTabFragment = AlarmTabFragment()

            val args = Bundle()
            args.putSerializable(showReadKey, showRead)
            args.putSerializable(alarmTypeKey, alarmType)
            alarmTabFragment.arguments = args

            return alarmTabFragment

        }

    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(com.topcontierra.blend.R.layout.fragment_alarm_read, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultViewModel = ViewModelProviders.of(activity
                ?: throw NullPointerException(), viewModelFactory).get(AlarmViewModel::class.java)


        alarmAdapter.onItemClick = { alarm ->
            resultViewModel.markAlarmAsRead(alarm.alarmId, alarm.unitId)
        }


        recentAlarmAdapter.onAlarmClick = { alarm ->
            resultViewModel.markRecentAlarmAsRead(alarm)
        }

        requireView().findViewById<RecyclerView>(R.id.rv).adapter = alarmAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_recent).adapter = recentAlarmAdapter


        var showRead = false

        arguments?.let {
            showRead = it.getBoolean(showReadKey, false)
            alarmType =  it.getSerializable(alarmTypeKey) as AlarmType
        }

        when(alarmType){
            AlarmType.REPORT -> loadReportAlarms(showRead)
            AlarmType.RECENT -> loadRecentAlarms(showRead)
        }

    }

    fun loadReportAlarms(showRead: Boolean) {
        LiveDataObserver.observe(this, resultViewModel.alarmsLiveData, { alarms ->

            (requireView().findViewById<RecyclerView>(R.id.rv_recent)).visibility = View.GONE
            val shown = alarms.filter { it.isRead == showRead }
            (requireView().findViewById<LinearLayout>(R.id.empty_view)).visibility = if(shown.isEmpty()) View.VISIBLE else View.GONE

            alarmAdapter.alarms = shown

        }, { error ->
            activity?.let { ErrorHandler.handle(it, error, navigator) }
        },
        {
            handleLoadingState(it)
        })
    }

    fun loadRecentAlarms(showRead: Boolean) {
        LiveDataObserver.observe(this, resultViewModel.recentAlarmsLiveData, { alarms ->

            val shown = alarms.filter { it.isRead == showRead }
            (requireView().findViewById<LinearLayout>(R.id.empty_view)).visibility = if(shown.isEmpty()) View.VISIBLE else View.GONE

            recentAlarmAdapter.alarms = shown

        }, {
            // errors of the recent alarms are ignored
        },
                {
                    try {
                        handleLoadingState(it)
                    }
                    catch (ex: Exception) {

                    }
                })
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    enum class AlarmType{
        RECENT, REPORT
    }

}
