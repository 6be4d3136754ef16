/*
 * Turns Firebase Cloud Messaging data messages into a system notification and an in-app local
 * broadcast, and saves refreshed registration tokens. Dagger injects the service in onCreate
 * before the platform delivers any message or token. Each message takes two paths: a tappable
 * notification that opens SplashActivity, and a broadcast under notificationAction. BaseActivity's
 * receiver turns that broadcast into an in-app banner while an activity is resumed. The companion
 * keys are shared by the message data, both intents' extras and that receiver.
 */
package it.zenvolio.propulse.services

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import it.zenvolio.propulse.R
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.ui.splash.SplashActivity
import javax.inject.Inject

class FirebaseMessaggingService : FirebaseMessagingService() {
    @Inject lateinit var preferencesDataSource: PreferencesDataSource

    /**
     * The action and key strings are also read by BaseActivity, so renaming one here changes what
     * both the notification intent and the receiver find.
     */
    companion object {
        val notificationAction = "NotificationIntent"
        val titleKey = "title"
        val bodyKey = "body"
        val alarmTimestampKey = "alarmTimestamp"
        val alarmIdKey = "alarmId"
        val unitIdKey = "unitId"
    }

    private lateinit var broadcastManager: LocalBroadcastManager
    private val tag = "FirebaseMessagingService"

    private fun showNotification(title: String?, body: String?, data: Map<String, String>) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The alarm's data goes along as extras under the same keys, for SplashActivity to pass on.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can open SplashActivity only
        // once; FLAG_UPDATE_CURRENT gives it the latest message's extras.
        val pendingIntent = PendingIntent.getActivity(this,0,intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        // The notification uses the device's default notification sound.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this)
        notificationBuilder.setSmallIcon(R.drawable.ic_push_notification)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification id 0 is reused, so a new message replaces the previous notification instead
        // of adding another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so preferencesDataSource is ready by the time
        // onNewToken can be called.
        AndroidInjection.inject(this)
        super.onCreate()
        // broadcastManager is lateinit and only set here; onMessageReceived depends on onCreate
        // having run first.
        this.broadcastManager = LocalBroadcastManager.getInstance(this)
    }

    @SuppressLint("LongLogTag")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(tag, "Push notification received $remoteMessage")
        // Title, body and ids come only from the data map, so a message whose data lacks these
        // keys gives a notification with null title and text.
        val data = remoteMessage.data
        val title = data[titleKey]
        val body = data[bodyKey]
        val timestamp = data[alarmTimestampKey]
        showNotification(
            title,
            body,
            data
        )
        Log.d("FCMNotification: ", " $title $body")
        Log.d("FCMNotification: ", " alarm id:" + data[alarmIdKey])
        Log.d("FCMNotification: ", " unit id:" + data[unitIdKey])

        // Emit the broadcast in asynchronous way
        val intent = Intent(notificationAction)
        // Keys missing from the data become null extras; the receiver skips the banner when the
        // title is null or blank.
        intent.putExtra(titleKey, title)
        intent.putExtra(bodyKey, body)
        intent.putExtra(alarmTimestampKey, timestamp)
        intent.putExtra(alarmIdKey, data[alarmIdKey])
        intent.putExtra(unitIdKey, data[unitIdKey])
        broadcastManager.sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored through preferencesDataSource.
        preferencesDataSource.saveToken(token)
        Log.e("NEW_TOKEN", "New token received")
    }
}
