/*
 * Robolectric tests of the alarm type filter on the alarm report. filter opens AlarmTypesActivity
 * from the report's action, ticks one type by name, applies it and goes up, and the report then
 * reloads. openReport, tab and ids are the package-level helpers beside AlarmReportTest, and every
 * check waits on ids because the reload is asynchronous.
 */
package it.zenvolio.propulse.ui.home.report.alarms

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesActivity
import it.zenvolio.propulse.ui.home.report.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmFilterTest {
    @get:Rule val server = ServerRule()

    @Test
    fun aChosenTypeReloadsTheReportWithOnlyThatType() {
        val session = openReport("Road works")
        // With the filter, only A3, a read alarm, remains, and the unread page empties.
        session.await { ids(session, true).isNotEmpty() }
        filter(session, "Engine fault (DM1)")
        session.await { ids(session, true).size == 1 }
        assertEquals(listOf<String>(), ids(session, false))
        assertEquals(listOf("A3"), ids(session, true))

        // the filter opens again with the chosen type ticked
        Thread.sleep(1000) // a second tap within a second is dropped
        session.click("action_filter")
        // ticked reads every checkbox of the type list, so a one-item list proves the chosen type
        // was kept and no other is ticked.
        assertEquals(listOf("Engine fault (DM1)"), ticked(session))
    }

    @Test
    fun aTypeThatMatchesNothingEmptiesBothTabs() {
        val session = openReport("Road works")
        session.await { ids(session, true).isNotEmpty() }
        filter(session, "Geofence")
        // No alarm matches Geofence, so both pages empty and the unread page shows its empty view.
        session.await { ids(session, true).isEmpty() }
        assertEquals(listOf<String>(), ids(session, false))
        assertEquals(View.VISIBLE, tab(session, false).requireView().findViewById<View>(R.id.empty_view).visibility)
    }

    /** Opens the type filter from the report, ticks [type], applies it and hands the result back. */
    private fun filter(session: Session, type: String) {
        // The report is kept so that, after up, identity proves the same instance came back rather
        // than a new one.
        val report = session.activity
        session.click("action_filter")
        assertTrue(session.activity is AlarmTypesActivity)
        // single throws unless exactly one row carries that name; every type row's box has the id
        // checkbox_geofence.
        session.rows().single { it.findViewById<TextView>(R.id.alarm_type_name_tv).text == type }
            .findViewById<CheckBox>(R.id.checkbox_geofence).performClick()
        session.click("apply_btn").up()
        assertTrue(session.activity === report)
    }

    private fun ticked(session: Session) = session.rows()
        .filter { it.findViewById<CheckBox>(R.id.checkbox_geofence).isChecked }
        .map { it.findViewById<TextView>(R.id.alarm_type_name_tv).text.toString() }
}
