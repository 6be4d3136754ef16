/*
 * Checks what a Firebase push does to the app under Robolectric. The service receives
 * RemoteMessages built by push(), and the tests read the banner, the dialog, the posted
 * notification's intent and the alarms' read flags in the server's data. ServerRule starts a new
 * server for each test.
 */
package it.zenvolio.propulse.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.network.HeaderInterceptor
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule val server = ServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The service is built on first use, inside the test body, which is after ServerRule has
     * started the server and set its address.
     */
    private val service by lazy { Robolectric.buildService(FirebaseMessaggingService::class.java).create().get() }

    @Test
    fun aPushWithTheAppInFrontShowsTheBannerWhoseDialogMarksTheAlarmRead() {
        val session = signIn()
        service.onMessageReceived(push("A1", "U1001"))
        // Drains the main looper so that whatever the push queued there has run before the banner
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, session.view("notification_container").visibility)
        assertEquals("Geofence", (session.view("notification_title_tv") as TextView).text.toString())
        assertEquals(50, shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        session.click("notification_container")
        // texts() lists the dialog's texts first, so index 0 is the dialog title and index 1 its
        // body. An alarmTimestamp of 0 is shown as 01/01/1970.
        assertEquals("Geofence", session.texts()[0])
        assertTrue(session.texts()[1].startsWith("Excavator 01 left the geofence Modena yard\n01/01/1970"))
        // Only the opened alarm, A1, becomes read on the server; A2 stays unread.
        assertFalse(alarmIsUnread("A1"))
        assertTrue(alarmIsUnread("A2"))
    }

    @Test
    fun theNotificationOpensSplashWithTheAlarmAndHomeShowsItOnTheMap() {
        signIn().click("btnNavigationUser")
        service.onMessageReceived(push("A2", "U1002"))

        // The single posted notification targets the splash screen, and all five data fields come
        // through as string extras.
        val opened = notification()
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("Geofence", "Excavator 01 left the geofence Modena yard", "0", "A2", "U1002"),
            listOf("title", "body", "alarmTimestamp", "alarmId", "unitId").map { opened.getStringExtra(it) })

        // a later push opens with its own alarm
        service.onMessageReceived(push("A4", "U1001"))
        // There is still exactly one notification after the second push, because single() would
        // fail on two, and it now carries A4.
        assertEquals("A4", notification().getStringExtra("alarmId"))

        // Starting splash with that intent ends on HomeActivity, because settle follows each
        // activity that is started.
        val session = Session().start(SplashActivity::class.java, notification())
        assertTrue(session.activity is HomeActivity)
        assertEquals("Geofence", session.texts()[0])
        assertEquals(View.VISIBLE, session.view("ffMapFragmentContainer").visibility)
        assertFalse(alarmIsUnread("A4"))
    }

    @Test
    fun theAlertOfTheOpeningNotificationShowsOnceAfterARotation() {
        signIn().click("btnNavigationUser")
        service.onMessageReceived(push("A2", "U1002"))
        val shown = { ShadowDialog.getShownDialogs().count { it.isShowing } }
        val session = Session().start(SplashActivity::class.java, notification())
        assertEquals(1, shown())
        session.dialog()!!.dismiss()
        session.recreate()
        // The first alert was dismissed, yet the rebuilt activity has exactly one alert showing,
        // not zero and not two.
        assertEquals(1, shown())
    }

    @Test
    fun aNewTokenIsTheClientIdOfTheRequests() {
        service.onNewToken("device-token-1")
        // the product (BLEND_PLUS) leaves HeaderInterceptor out of the app's client; the others send the kept token
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(service.preferencesDataSource)).build()
        // The request goes to the test server, which keeps the client id it received; close()
        // releases the response.
        client.newCall(Request.Builder().url(server.baseUrl + "lookup-tables/alarm-types").build()).execute().close()
        assertEquals("device-token-1", server.clientId)
    }

    private fun push(alarmId: String, unitId: String) = RemoteMessage.Builder("to").setData(mapOf(
        "title" to "Geofence", "body" to "Excavator 01 left the geofence Modena yard", "alarmTimestamp" to "0",
        "alarmId" to alarmId, "unitId" to unitId)).build()

    /**
     * single() fails unless exactly one notification is posted. The PendingIntent's saved intent
     * is what a tap would start.
     */
    private fun notification(): Intent {
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return shadowOf(manager.allNotifications.single().contentIntent).savedIntent
    }

    /**
     * Reads the alarms while holding the server object's monitor. single() fails if the id is
     * missing or repeated.
     */
    private fun alarmIsUnread(id: String) = synchronized(server.fleetServer) {
        !server.data.getAsJsonArray("alarms").map { it.asJsonObject }.single { it["alarmId"].asString == id }["isRead"].asBoolean
    }
}
