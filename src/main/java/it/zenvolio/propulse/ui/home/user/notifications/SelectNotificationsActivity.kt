/*
 * Screen for one alarm type's channel settings, receiving the type as an intent extra built by
 * createIntent. onCreate inflates the layout into the toolbar activity's content frame, wires the
 * row clicks, observes the view model's alarmTypeState and then requests it. A row tap reads the
 * three switches, flips one flag and sends the result to updateAlarmTypeState; the switches
 * themselves change only when new state arrives. Continue hands the alarm type to the navigator.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.NotificationType
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.home.settings.NotificationsViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_select_notifications.*

class SelectNotificationsActivity : ToolbarActivity() {

    companion object {

        private const val EXTRA_ALARM_TYPE = "EXTRA_ALARM_TYPE"

        /**
         * onCreate reads this extra back with getSerializable under the same key.
         */
        fun createIntent(context: Context, alarm: NotificationsAlarmType): Intent {
            val intent = Intent(context, SelectNotificationsActivity::class.java)
            intent.putExtra(EXTRA_ALARM_TYPE, alarm)
            return intent
        }
    }

    lateinit var alarmType: NotificationsAlarmType

    private lateinit var notificationsViewModel: NotificationsViewModel

    // Used as the activity reference passed to ErrorHandler from the failure callback.
    val self = this

    private fun setupClickListeners() {
        notifications_mails_ll.clicks {
            // The toggle starts from whatever the switches show at tap time, including before any
            // state has loaded.
            notificationsViewModel.updateAlarmTypeState(alarmType.code, readCheckModelFromSwitches().toggleFor(NotificationType.MAIL))
        }

        notifications_web_ll.clicks {
            notificationsViewModel.updateAlarmTypeState(alarmType.code, readCheckModelFromSwitches().toggleFor(NotificationType.WEB))
        }

        notifications_push_ll.clicks {
            notificationsViewModel.updateAlarmTypeState(alarmType.code, readCheckModelFromSwitches().toggleFor(NotificationType.PUSH))
        }

        btn_notifications_continue.clicks {
            navigator.goToNext(this, alarmType)
        }
    }

    private fun readCheckModelFromSwitches(): NotificationCheckModel {
        return NotificationCheckModel(notifications_mails_sw.isChecked, notifications_web_sw.isChecked, notifications_push_sw.isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentAlarmType = this.intent?.extras?.getSerializable(EXTRA_ALARM_TYPE) as? NotificationsAlarmType
        // With a missing or mistyped extra, onCreate returns right after super.onCreate, leaving
        // alarmType unset and no content inflated.
        if (intentAlarmType == null) return
        this.alarmType = intentAlarmType

        notificationsViewModel = ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel::class.java)

        // This must come before setupClickListeners and the synthetic view references, which only
        // resolve once this layout is in the hierarchy.
        findViewById<FrameLayout>(R.id.content_frame)
            .addView(LayoutInflater.from(this).inflate(R.layout.activity_select_notifications, null, false))
        setToolbarTitle(alarmType.name)
        showBackButton()
        setupClickListeners()

        // Continue stays disabled until loaded state has push enabled, and a failure disables it
        // again.
        btn_notifications_continue.isEnabled = false

        observe(notificationsViewModel.alarmTypeState, {
                setSwitchStates(it.webEnabled, it.mailEnabled, it.pushEnabled)
            }, {
                btn_notifications_continue.isEnabled = false
                ErrorHandler.handle(self,it, navigator)
                Log.d(logTag(), "FAILURE")
            }, {
                handleLoadingState(it)
            })
        loadNotificationStates()
    }

    private fun loadNotificationStates() {
        notificationsViewModel.loadAlarmTypeState(alarmType.code)
    }

    private fun setSwitchStates(webEnabled: Boolean?, mailEnabled: Boolean?, pushEnabled: Boolean?) {
        notifications_mails_sw.isChecked = mailEnabled ?: false
        notifications_web_sw.isChecked = webEnabled ?: false
        notifications_push_sw.isChecked = pushEnabled ?: false
        // Continue is enabled exactly when push is true; a null or false push disables it.
        btn_notifications_continue.isEnabled = pushEnabled ?: false
        // A null push hides the push row, while false keeps it visible but unchecked. A null web
        // or mail value just shows as unchecked.
        notifications_push_ll.visibility = if(pushEnabled == null) View.GONE else View.VISIBLE
    }
}
