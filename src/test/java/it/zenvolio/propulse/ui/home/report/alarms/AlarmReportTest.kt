/*
 * Robolectric tests of the alarm report's unread and read pages, plus package-level helpers also
 * used by AlarmFilterTest. openReport signs in and steps through the wizard to
 * AlarmResultActivity. tab finds a page by its EXTRA_SHOW_READ argument, ids reads alarmId values
 * from its alarmAdapter, and rows lays out its list so row views exist.
 */
package it.zenvolio.propulse.ui.home.report.alarms

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmReportTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theReportSplitsUnreadAndReadAndMarkingOneReadMovesIt() {
        // the last 30 days (up to yesterday) of the fleet's two equipment, newest first
        val session = openReport("Road works")
        // Over the 30-day range A7 is unread and A3 and A5 are read.
        assertTrue(session.activity is AlarmResultActivity)
        session.await { ids(session, true).isNotEmpty() }
        assertEquals(listOf("A7"), ids(session, false))
        assertEquals(listOf("A3", "A5"), ids(session, true))

        // Marking A7 read moves it to the read page and writes isRead into the seventh entry of
        // the fake server's alarms array.
        rows(tab(session, false))[0].findViewById<View>(it.zenvolio.propulse.R.id.alarm_mark_as_read).performClick()
        session.await { ids(session, true).size == 3 }
        assertEquals(listOf<String>(), ids(session, false))
        assertEquals(listOf("A3", "A5", "A7"), ids(session, true))
        assertTrue(server.data.getAsJsonArray("alarms")[6].asJsonObject["isRead"].asBoolean)
    }

    @Test
    fun theReportAsksOnlyForTheChosenRange() {
        // the last 7 days leave out A7 (12 days ago)
        val session = openReport("Road works", "quick_date_btn_3")
        // quick_date_btn_3 is the 7-day range, which the server applies, so A7 never arrives.
        session.await { ids(session, true).isNotEmpty() }
        assertEquals(listOf<String>(), ids(session, false))
        assertEquals(listOf("A3", "A5"), ids(session, true))
    }
}

/** Signs in as demo and goes through the alarm report's wizard ([range]'s quick dates, all equipment of [fleet]). */
internal fun openReport(fleet: String, range: String = "quick_date_btn_4"): Session {
    // The default quick_date_btn_4 is the 30-day range ending yesterday.
    val session = signIn()
        .click("btnNavigationReport").clickText("Alarms")
        .click(range).click("continue_btn")
    // The fleet list loads from the server, so its name is awaited before it is tapped.
    session.await { fleet in session.texts() }.clickText(fleet)
    // Once the equipment list has rows, select_unselect ticks them all before generate.
    session.await { (session.view("rv") as RecyclerView).childCount > 0 }.click("select_unselect").click("generate_btn")
    // The Session is handed back only after the result screen is showing.
    return session.await { session.activity is AlarmResultActivity }
}

/**
 * The !! throws if the tabs fragment is missing, for example when the result screen has not
 * opened.
 */
internal fun tab(session: Session, read: Boolean): AlarmTabFragment =
    (session.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(AlarmTabsFragment.tagAlarmTabsKey)!!
        .childFragmentManager.fragments.filterIsInstance<AlarmTabFragment>()
        .single { it.requireArguments().getBoolean("EXTRA_SHOW_READ") == read }

internal fun ids(session: Session, read: Boolean) = tab(session, read).alarmAdapter.alarms.map { it.alarmId }

internal fun rows(fragment: AlarmTabFragment): List<View> =
    fragment.requireView().findViewById<RecyclerView>(it.zenvolio.propulse.R.id.rv).rows()
