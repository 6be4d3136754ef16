/*
 * Robolectric tests of the notification settings screens on the stub server. The flow runs from
 * the global switch, through the per-type channels, to the per-equipment list with its select-all,
 * search and paging. The tests read the state from the adapter's items and from the server data.
 * The first test goes back to a fresh screen and checks that every change was saved. The paging
 * test adds equipment to the first fleet before signing in, so the list spans two pages.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theUserSetsATypesChannelsAndItsEquipmentsAndReadsThemBack() {
        val session = enable()
        val types = session.activity
        // the global switch: off hides the types, on shows them again
        session.click("notifications_enable_ll").await { !switch(session) }
        assertFalse(switch(session))
        // The global switch is stored on the server as the user's notificationMode.
        assertEquals("DISABLED", mode())
        Thread.sleep(1000) // a second tap within a second is dropped
        session.click("notifications_enable_ll").await { switch(session) && "Geofence" in session.texts() }
        assertTrue(switch(session))
        assertEquals("CUSTOM", mode())

        // Geofence: push and web on, mail off by default; each row flips only its own channel
        session.clickText("Geofence")
        assertTrue(session.activity is SelectNotificationsActivity)
        session.await { session.view("btn_notifications_continue").isEnabled }
        // The order is mail, web, push, the order of switches().
        assertEquals(listOf(false, true, true), switches(session))
        session.click("notifications_mails_ll").await { switches(session)[0] }
        assertEquals(listOf(true, true, true), switches(session))
        session.click("notifications_web_ll").await { !switches(session)[1] }
        assertEquals(listOf(true, false, true), switches(session))

        session.click("btn_notifications_continue")
        assertTrue(session.activity is ListNotificationsActivity)
        // From here units() gives flags in the order web, mail, push. So [false, true, true] is
        // the type's mail off, web on and push on.
        session.await { units(session).size == 4 }
        assertEquals(listOf("Excavator 01", "Wheel Loader 02", "Dozer 03", "Truck 04"), units(session).map { it.first })
        // the type's channels are every equipment's until one is set apart
        assertEquals(listOf(false, true, true), units(session)[0].second)
        // Tapping the row's web cell turns on web for that equipment alone.
        row(session, 1).findViewById<View>(R.id.notification_web_ll).performClick()
        session.await { units(session)[1].second[0] == true }
        assertEquals(listOf(true, true, true), units(session)[1].second)
        assertTrue(row(session, 1).findViewById<CheckBox>(R.id.notification_web_cb).isChecked)
        // select all for mail turns it off for every equipment (all are on)
        assertTrue((session.view("notification_mail_all_cb") as CheckBox).isChecked)
        // Select-all is checked because every equipment has the channel on, so a tap turns it off
        // for all of them.
        session.click("notification_mail_all_ll").await { units(session).none { it.second[1] == true } }
        assertEquals(listOf(false, false, false, false), units(session).map { it.second[1] })
        assertFalse((session.view("notification_mail_all_cb") as CheckBox).isChecked)

        // Search matches the name regardless of case, since "dozer" finds "Dozer 03". A name that
        // matches nothing leaves the list empty.
        search(session, "dozer").await { units(session).size == 1 }
        assertEquals(listOf("Dozer 03"), units(session).map { it.first })
        search(session, "crane").await { units(session).isEmpty() }
        assertEquals(listOf<String>(), units(session).map { it.first })

        // read back from the server on a fresh screen
        session.back().up().back().up()
        assertTrue(session.activity === types)
        session.clickText("Geofence").await { session.view("btn_notifications_continue").isEnabled }
        assertEquals(listOf(true, false, true), switches(session))
        session.click("btn_notifications_continue").await { units(session).size == 4 }
        // Wheel Loader 02 kept its web flag, mail is off for every equipment, and push stayed on.
        assertEquals(listOf(listOf(false, false, true), listOf(true, false, true), listOf(false, false, true), listOf(false, false, true)),
            units(session).map { it.second })
    }

    @Test
    fun theEquipmentListPagesByFifty() {
        val equipment = server.data.getAsJsonArray("equipment")
        val fleet = server.data.getAsJsonArray("fleets")[0].asJsonObject.getAsJsonArray("unitIds")
        // With the four equipment already in the first fleet, 56 more make 60. The first page
        // shows 50 and the second page the last 10, Crane 47 to Crane 56.
        for (i in 1..56) {
            equipment.add(JsonObject().apply { addProperty("unitId", "X$i"); addProperty("unitName", "Crane %02d".format(i)) })
            fleet.add("X$i")
        }
        val session = enable().clickText("Geofence")
        session.await { session.view("btn_notifications_continue").isEnabled }.click("btn_notifications_continue")
        session.await { names(session).size == 50 }
        assertEquals(50, names(session).size)
        assertEquals(View.VISIBLE, session.view("ll_pager").visibility)
        assertEquals("1/50", (session.view("unit_counter_tw") as TextView).text.toString())
        // Back is off on the first page, and next is on because more items follow.
        assertFalse(session.view("page_back_fl").isEnabled)
        assertTrue(session.view("page_next_fl").isEnabled)

        session.click("page_next_fl").await { names(session).size == 10 }
        assertEquals((47..56).map { "Crane %02d".format(it) }, names(session))
        session.click("page_back_fl").await { names(session).size == 50 }
        assertEquals("Excavator 01", names(session)[0])
    }

    /**
     * The helper opens the notification screen from the user menu and waits until the Geofence
     * type has loaded.
     */
    private fun enable(): Session = signIn()
        .click("btnNavigationUser").click("btnNotifications")
        .also { assertTrue(it.activity is EnableNotificationsActivity) }
        .let { session -> session.await { "Geofence" in session.texts() } }

    private fun switch(session: Session) = (session.view("notifications_sw") as CompoundButton).isChecked

    private fun mode() = server.data.getAsJsonArray("users")[0].asJsonObject["notificationMode"].asString

    /** mail, web, push */
    private fun switches(session: Session) =
        listOf("notifications_mails_sw", "notifications_web_sw", "notifications_push_sw").map { (session.view(it) as CompoundButton).isChecked }

    /**
     * The names come from the adapter's items, so they include rows that are not laid out.
     */
    private fun names(session: Session) = ((session.view("notifications_unit_rv") as RecyclerView).adapter as NotificationsAdapter).items.map { it.unitName }

    /**
     * getChildAt gives a laid-out child view, so the index counts the visible rows.
     */
    private fun row(session: Session, index: Int): View = (session.view("notifications_unit_rv") as RecyclerView).getChildAt(index)

    /** Each listed equipment's name with its web, mail and push flags. */
    private fun units(session: Session): List<Pair<String, List<Boolean?>>> =
        ((session.view("notifications_unit_rv") as RecyclerView).adapter as NotificationsAdapter).items
            .map { it.unitName to listOf(it.webEnabled, it.mailEnabled, it.pushEnabled) }

    private fun search(session: Session, text: String): Session {
        (session.view("search_et") as EditText).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        return session.settle()
    }
}
