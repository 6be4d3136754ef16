/*
 * Gives every activity built on it an in-app banner for push messages that arrive while it is
 * resumed. The receiver is registered in onResume and removed in onPause, so only the foreground
 * activity reacts. A broadcast shows the banner, vibrates and arms a delayed hide. Tapping the
 * banner loads the user's date pattern through the login flow if it is not cached yet. It then
 * opens a dialog and may mark the alarm as read. Subclass layouts must contain the notification
 * views this code looks up by id.
 */
package it.zenvolio.propulse.ui.base.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.TransitionManager
import core.android.base.activity.ViewModelActivity
import it.zenvolio.propulse.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.getDateFormatter
import it.zenvolio.propulse.navigation.Navigator
import it.zenvolio.propulse.services.FirebaseMessaggingService
import it.zenvolio.propulse.ui.home.report.alarms.AlarmViewModel
import it.zenvolio.propulse.ui.home.settings.ProfileViewModel
import it.zenvolio.propulse.util.vibrate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@SuppressLint("Registered")
open class BaseActivity : ViewModelActivity() {
    @Inject lateinit var navigator: Navigator
    val activityName = javaClass.simpleName
    /**
     * Both view models are created lazily, on first use, from the inherited viewModelFactory.
     */
    protected val userViewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ProfileViewModel::class.java)
    }
    protected val alarmViewModel: AlarmViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(AlarmViewModel::class.java)
    }

    /**
     * Null until the first successful login load in showAlertWithLogin, then reused for every
     * later dialog.
     */
    private var dateFormatPattern: String ?= null

    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // All extras are read with the keys FirebaseMessaggingService uses when it sends the
            // broadcast.
            val title = intent?.getStringExtra(FirebaseMessaggingService.titleKey)
            val body = intent?.getStringExtra(FirebaseMessaggingService.bodyKey)
            val timestamp = intent?.getStringExtra(FirebaseMessaggingService.alarmTimestampKey)
            val alarmId = intent?.getStringExtra(FirebaseMessaggingService.alarmIdKey)
            val unitId = intent?.getStringExtra(FirebaseMessaggingService.unitIdKey)
            Log.d("BaseActivity", "Notifications are enabled:" + NotificationManagerCompat.from(context!!).areNotificationsEnabled())
            // A banner is shown only for a non-blank title and only when the user allows
            // notifications for the app; a missing body becomes an empty string.
            if (!title.isNullOrBlank() && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                try {
                    showNotification(title, body ?: "",timestamp, alarmId, unitId)
                } catch (ex: Exception) {
                    // Any exception while building the banner is logged instead of escaping
                    // onReceive.
                    Log.e("BaseActivity", ex.localizedMessage)
                }
            }
        }
    }

    private fun createAlertDialog(title: String, message: String, timestamp: String ?= null, alarmId: String ?= null, unitId: String ?= null
    ): AlertDialog {
        // Opening the dialog also marks the alarm as read, but only when both alarmId and unitId
        // are non-empty.
        if (!alarmId.isNullOrEmpty() && !unitId.isNullOrEmpty()) {
            alarmViewModel.markAlarmAsRead(alarmId = alarmId, unitId = unitId)
        }
        var formattedDate = ""
        // The timestamp is read as epoch milliseconds. For example, "1700000000000" is formatted
        // with the user's pattern, while "abc" or null leaves the line below the message blank. A
        // null or invalid pattern throws, and that is swallowed the same way.
        timestamp?.toLongOrNull()?.let {
            try {
                formattedDate = SimpleDateFormat(dateFormatPattern, Locale.getDefault()).format(Date(it))
            } catch (ignored: Exception) {}
        }
        // The dialog cannot be cancelled by back or outside taps; only the button closes it.
        return AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(title)
            .setMessage("$message\n$formattedDate")
            .setNegativeButton(Vocabulary.getTranslation(this, getString(R.string.app_ok)))
            { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun hideNotification() {
        // Hiding is animated from activity_container, while showing is animated from the content
        // root.
        TransitionManager.beginDelayedTransition(findViewById(R.id.activity_container))
        findViewById<FrameLayout>(R.id.notification_container).visibility = View.GONE
    }

    protected fun showAlertWithLogin(title: String, message: String, timestamp: String? = null, alarmId: String? = null, unitId: String? = null) {
        // The date pattern comes from the logged-in user's settings. It is loaded on first use,
        // then cached for later dialogs. The observer goes with the first login it gets, so a
        // later login emission shows no dialog again.
        if (dateFormatPattern.isNullOrEmpty()) {
            // lateinit lets the observer lambda refer to itself so it can remove itself. Failed
            // results are ignored, and the observer stays attached until a success arrives.
            lateinit var once: Observer<Result<Login>>
            once = Observer { result -> result?.onSuccess {
                userViewModel.loginState.outcome.removeObserver(once)
                dateFormatPattern = getDateFormatter(it.userSetting)
                createAlertDialog(title, message, timestamp, alarmId, unitId).show()
            } }
            userViewModel.loginState.outcome.observe(this, once)
            // The observer is attached before loadLogin is called, so it is in place when that
            // load reports its outcome.
            userViewModel.loadLogin()
        } else {
            createAlertDialog(title, message, timestamp, alarmId, unitId).show()
        }
    }

    /**
     * Created while the activity is being constructed, so the delayed hide runs on that thread's
     * looper.
     */
    private val hideHandler = Handler()

    /**
     * The banner hides itself 5000 ms after the last message. Tapping it hides it sooner and opens
     * the dialog; the delayed hide still runs afterwards.
     */
    open fun showNotification(title: String, message: String , timestamp: String? = null, alarmId: String? = null, unitId: String? = null) {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        TransitionManager.beginDelayedTransition(rootView)
        findViewById<FrameLayout>(R.id.notification_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.notification_title_tv).text = title
        vibrate()
        // The listener is replaced on every message, so a tap always opens the newest title,
        // message and ids.
        findViewById<FrameLayout>(R.id.notification_container).setOnClickListener {
            hideNotification()
            showAlertWithLogin(title, message, timestamp, alarmId, unitId)
        }
        // Removing pending callbacks restarts the timer. With a second message at 3 s, the banner
        // hides at 8 s, not at 5 s.
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed({
            hideNotification()
        }, 5000)
    }

    override fun onPause() {
        super.onPause()
        // Outside onResume/onPause this activity gets no broadcasts; the service's system
        // notification still appears.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
            IntentFilter(FirebaseMessaggingService.notificationAction))
    }
}
