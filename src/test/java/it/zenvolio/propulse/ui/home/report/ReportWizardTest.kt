/*
 * Robolectric tests of the equipment status report wizard. Step one picks a date range and a
 * fleet, step two ticks equipment, and generate opens the result screen. The shared Session
 * helpers clickRow, pickRangeAndFleet and rows chain each step, and step1 finds
 * ReportStep1Fragment by its tag to read the dates it holds.
 */
package it.zenvolio.propulse.ui.home.report

import android.app.DatePickerDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusActivity
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusResultActivity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportWizardTest {
    @get:Rule val server = ServerRule()

    /**
     * The cast throws if no fragment carries the step-one tag, for example when another screen is
     * showing.
     */
    private fun step1(session: Session) = (session.activity as FragmentActivity).supportFragmentManager
        .findFragmentByTag(ReportStep1Fragment.getStepOneTag()) as ReportStep1Fragment

    @Test
    fun theReportTabLeadsThroughTheWizardToTheReport() {
        val session = signIn().click("btnNavigationReport")
        // The first row of the report tab's list opens the equipment status wizard.
        session.fragment(ReportFragment::class.java).view!!.findViewById<RecyclerView>(R.id.rv).rows()[0].performClick()
        session.settle()
        assertTrue(session.activity is EquipmentStatusActivity)
        // The toolbar's step item reads "1 of 2" on step one, and continue stays off until a range
        // is chosen.
        assertEquals("1 of 2", (session.view("toolbar") as Toolbar).menu.findItem(R.id.action_step).title.toString())
        assertFalse(session.view("continue_btn").isEnabled)
        // Yesterday's range and the first fleet are chosen, then equipment rows 0 and 1 are ticked
        // before generate.
        session.pickRangeAndFleet("quick_date_btn_2")
            .clickRow(0, "equipment_item_container").clickRow(1, "equipment_item_container")
            .click("generate_btn")
        assertTrue(session.activity is EquipmentStatusResultActivity)
        // The result loads asynchronously, so await polls until the second equipment's name shows.
        val texts = session.await { "Wheel Loader 02" in session.texts() }.texts()
        assertTrue(texts.toString(), "Excavator 01" in texts && "Wheel Loader 02" in texts)
    }

    @Test
    fun theQuickRangesRunFromMidnightToTheEndOfTheLastDay() {
        val session = signIn().start(EquipmentStatusActivity::class.java)
        // Each range starts at local midnight and ends at 23:59:59.000 of its last day; for
        // example quick_date_btn_3 runs from midnight seven days ago to the end of yesterday,
        // leaving today out.
        val today = DateTime.now().withTimeAtStartOfDay()
        val endOf = { d: DateTime -> d.withTime(23, 59, 59, 0) }
        for ((button, range) in listOf(
            "quick_date_btn_1" to (today to endOf(today)),
            "quick_date_btn_2" to (today.minusDays(1) to endOf(today.minusDays(1))),
            "quick_date_btn_3" to (today.minusDays(7) to endOf(today.minusDays(1))),
            "quick_date_btn_4" to (today.minusDays(30) to endOf(today.minusDays(1))))) {
            // Each quick button replaces the previous range, and continue is on after every one.
            session.click(button)
            assertEquals(button, range.first, step1(session).getFromDate().toDateTime())
            assertEquals(button, range.second, step1(session).getToDate().toDateTime())
            assertTrue(session.view("continue_btn").isEnabled)
        }
    }

    @Test
    fun continueStaysOffUntilTheStartIsBeforeTheEnd() {
        val session = signIn().start(EquipmentStatusActivity::class.java)
        fun pick(viewId: String, day: DateTime) {
            Thread.sleep(1000) // a view's clicks within a second of each other count once
            // The click opens a DatePickerDialog, whose month is zero-based while joda's
            // monthOfYear starts at 1, hence the minus one; positive confirms the date.
            session.click(viewId)
            (session.dialog() as DatePickerDialog).updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
            session.answer("positive")
        }
        val today = DateTime.now()
        pick("quick_date_from_date", today)
        // An end two days before the start is invalid, so continue stays off.
        pick("quick_date_to_date", today.minusDays(2))
        assertFalse(session.view("continue_btn").isEnabled)
        // Moving the end to tomorrow puts the start before it and turns continue on.
        pick("quick_date_to_date", today.plusDays(1))
        assertTrue(session.view("continue_btn").isEnabled)
        // Reset clears the picked dates and turns continue off again.
        session.click("btnReset")
        assertFalse(session.view("continue_btn").isEnabled)
    }
}
