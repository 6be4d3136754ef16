/*
 * Shows a notifications on/off toggle and, when notifications are on, a list of alarm types the
 * user can open. The layout is inflated into the toolbar activity's content frame, and a
 * NotificationsViewModel supplies two observed states: the enabled flag and the alarm-type list.
 * Tapping the toggle row asks the view model to flip the state. The enabled observer then either
 * loads and shows the list, or clears and hides it.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.home.settings.NotificationsViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_enable_notifications.*
import kotlinx.android.synthetic.main.activity_toolbar.content_frame

class EnableNotificationsActivity : ToolbarActivity() {
    private lateinit var notificationsViewModel: NotificationsViewModel
    private val alarmTypeAdapter = AlarmTypeAdapter()

    lateinit var alarmLm: LinearLayoutManager
    /**
     * Gates onAlarmTypeSelected. It stays false until the enabled state first loads successfully,
     * and only an enabled-state error sets it back to false; alarm-type errors leave it unchanged.
     */
    var alarmSelectionEnabled = false

    /**
     * Used inside the observer lambdas, where `this` is the view model, to get the activity back
     * through run.
     */
    val self = this

    private fun showDisabledLayout() {
        alarm_type_rv.visibility = View.GONE
        notification_disabled_ll.visibility = View.VISIBLE

        notifications_sw.isChecked = false
    }

    private fun showEnabledLayout() {
        alarm_type_rv.visibility = View.VISIBLE
        notification_disabled_ll.visibility = View.GONE

        notifications_sw.isChecked = true
    }


    private fun loadNotificationsState() {
        notificationsViewModel.loadNotificationsState()
    }

    private fun onAlarmTypeSelected(type: NotificationsAlarmType) {
        if (alarmSelectionEnabled) {
            navigator.openAlarmType(this, type)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationsViewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel::class.java)

        alarmTypeAdapter.itemClickListener = { alarm -> onAlarmTypeSelected(alarm) }


        // Must run before any synthetic view reference below, because alarm_type_rv,
        // notifications_sw and the other views exist only after this inflation.
        content_frame.addView(
            LayoutInflater.from(this)
                .inflate(R.layout.activity_enable_notifications, null, false)
        )

        setToolbarTitle(
            ErrorHandler.translate(
                this,
                getString(R.string.vocabulary_notifications_title)
            )
        )
        setupToolbar()

        alarmLm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        alarm_type_rv.adapter = alarmTypeAdapter
        alarm_type_rv.layoutManager = alarmLm

        notifications_enable_ll.clicks {
            // Sends the opposite of what the switch currently shows; for example, a switch that is
            // off requests true. The switch itself only changes once the enabled observer calls
            // showEnabledLayout or showDisabledLayout.
            notificationsViewModel.setNotificationsEnabled(!notifications_sw.isChecked)
        }


        loadNotificationsState()

        with(notificationsViewModel) {
            observe(notificationsEnabledState,
                { enabled ->

                    when (enabled) {
                        true -> {
                            loadAlarmTypes()
                            showEnabledLayout()
                        }
                        false -> {
                            // Empties the adapter so the hidden list keeps no old entries.
                            alarmTypeAdapter.alarmTypes = emptyList()
                            showDisabledLayout()
                        }
                    }

                    alarmSelectionEnabled = true
                },
                { error ->
                    alarmSelectionEnabled = false
                    // run rebinds `this` to the activity, because ErrorHandler.handle receives the
                    // activity rather than the view model.
                    self.run { ErrorHandler.handle(this, error, navigator) }
                    Log.d(logTag(), "FAILURE")
                },
                { result -> handleLoadingState(result) }
            )

            observe(alarmTypesState,
                { alarmTypes ->
                    alarmTypeAdapter.alarmTypes = alarmTypes
                },
                { error ->
                    self.run { ErrorHandler.handle(this, error, navigator) }
                    Log.d(logTag(), "FAILURE")
                },
                { result -> handleLoadingState(result) }
            )

        }
    }


    companion object {
        /**
         * Builds a plain launch intent for this screen, with no extras.
         */
        fun createIntent(context: Context) = Intent(context, EnableNotificationsActivity::class.java)
    }

}
