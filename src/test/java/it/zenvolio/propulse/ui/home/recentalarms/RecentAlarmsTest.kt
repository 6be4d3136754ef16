/*
 * Robolectric test of the recent alarms tab. The tab splits the last week's alarms into unread and
 * read AlarmTabFragment pages under an AlarmTabsFragment. The tab helper picks a page by its
 * EXTRA_SHOW_READ argument, and single throws unless exactly one page matches. ids reads alarm ids
 * from the page's recentAlarmAdapter, and rows lays out the page's list so its row views exist.
 * Loads reach the fake server asynchronously, so each check of the lists follows a session.await.
 */
package it.zenvolio.propulse.ui.home.recentalarms

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.HomeFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabsFragment
import it.zenvolio.propulse.ui.home.report.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentAlarmsTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theRecentTabListsTheLastWeeksAlarmsAndMarkingOneReadMovesIt() {
        val session = signIn()
        // the product hides this tab: it is added and opened as HomeFragment and its hidden button do for the others
        val home = (session.activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // commitNow adds the fragment synchronously, so the container already holds it when the
        // hidden tab button is clicked.
        home.childFragmentManager.beginTransaction().add(R.id.ffRecentAlarmFragmentContainer, RecentAlarmTabsFragment()).commitNow()
        session.click("btnNavigationRecentAlarm")
        assertEquals(View.VISIBLE, session.view("ffRecentAlarmFragmentContainer").visibility)
        // The list fills after a server round trip, so await polls until the unread page has
        // items.
        session.await { ids(home, false).isNotEmpty() }

        // the last 7 days of all the user's equipment, newest first: A7 (12 days ago) is left out
        assertEquals(listOf("A1", "A2", "A4", "A6"), ids(home, false))
        assertEquals(listOf("A3", "A5"), ids(home, true))
        // The quotes are part of the shown text, around the alarm's message.
        assertTrue(session.texts().toString(), session.texts().contains("\"Excavator 01 left the geofence Modena yard\""))

        // Every unread row is expanded first, so that the folding checked below is seen after rows
        // had been opened.
        rows(tab(home, false)).forEach { it.findViewById<View>(R.id.alarm_show_more).performClick() }
        // Row 1 of the unread list is A2, the one marked read here.
        rows(tab(home, false))[1].findViewById<View>(R.id.alarm_mark_as_read).performClick()
        // A2 leaves the unread list and joins the read list in newest-first order, ahead of A3 and
        // A5.
        session.await { ids(home, true).size == 3 }
        assertEquals(listOf("A1", "A4", "A6"), ids(home, false))
        assertEquals(listOf("A2", "A3", "A5"), ids(home, true))
        // the rows shown again start folded, whichever row each had shown before
        assertEquals(listOf(View.GONE), rows(tab(home, false)).map { it.findViewById<View>(R.id.alarm_expandable_container).visibility }.distinct())
    }

    private fun tab(home: HomeFragment, read: Boolean): AlarmTabFragment =
        home.childFragmentManager.findFragmentByTag(AlarmTabsFragment.tagAlarmTabsKey)!!
            .childFragmentManager.fragments.filterIsInstance<AlarmTabFragment>()
            .single { it.requireArguments().getBoolean("EXTRA_SHOW_READ") == read }

    private fun ids(home: HomeFragment, read: Boolean) = tab(home, read).recentAlarmAdapter.alarms.map { it.id }

    private fun rows(fragment: AlarmTabFragment): List<View> =
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_recent).rows()
}
