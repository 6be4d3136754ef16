/*
 * Robolectric tests of the engine report's calendar, in which month pages colour each day by
 * engine-on time and show the month's total, and tapping a day opens its engine-on slots.
 * onSeconds holds the expected seconds per date relative to today. band maps seconds to a
 * LegendLevel with cut-offs at 2 h steps, as the legend texts read. checkMonth rebuilds the
 * expected 42-cell grid and compares colours and the total. Each test starts with calendar, which
 * generates the report and puts EngineResultFragment into content_frame.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.clickRow
import it.zenvolio.propulse.ui.home.report.fragments
import it.zenvolio.propulse.ui.home.report.pickRangeAndFleet
import it.zenvolio.propulse.ui.home.report.rows
import it.zenvolio.propulse.ui.home.report.texts
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EngineCalendarTest {
    @get:Rule val server = ServerRule()

    // Engine-on seconds of Excavator 01 and Wheel Loader 02 together, by days ago (data.json's engineSlots).
    private val onSeconds = mapOf(1 to 31500, 2 to 42300, 3 to 3600, 4 to 23400, 5 to 28800, 8 to 10800, 33 to 18000, 36 to 5400)
        .mapKeys { LocalDate.now().minusDays(it.key) }

    /**
     * For example 0 s gives NO_DATA, 3600 s gives FIRST and 31500 s, over 8 h, gives FIFTH.
     */
    private fun band(secs: Int) = when {
        secs == 0 -> LegendLevel.NO_DATA
        secs < 7200 -> LegendLevel.FIRST
        secs < 14400 -> LegendLevel.SECOND
        secs < 21600 -> LegendLevel.THIRD
        secs < 28800 -> LegendLevel.FOURTH
        else -> LegendLevel.FIFTH
    }

    /** The engine report of both equipment of the first fleet, shown with its Summary and Overview tabs. */
    private fun calendar(): Session {
        // The wizard runs with today's range and both equipment, then EngineResultFragment is put
        // into content_frame with commitNow so it exists before settle.
        val session = signIn().start(EngineActivity::class.java)
            .pickRangeAndFleet("quick_date_btn_1")
            .clickRow(0, "equipment_item_container").clickRow(1, "equipment_item_container").click("generate_btn")
        (session.activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, EngineResultFragment(), EngineResultFragment.getTag()).commitNow()
        return session.settle()
    }

    /**
     * Pages match on month only, not year, so the first page with that month number is taken.
     */
    private fun month(session: Session, month: LocalDate) = session.fragments()
        .filterIsInstance<CalendarFragment>().first { (it.arguments!!.getSerializable(CalendarFragment.key) as DateTime).monthOfYear == month.monthOfYear }
        .view!!

    /** Checks a month page: the colour of each of its 42 cells and its total. */
    private fun checkMonth(session: Session, month: LocalDate) {
        val page = month(session, month)
        // The total arrives asynchronously, so await waits for the hours text.
        session.await { page.findViewById<TextView>(R.id.calendar_hours).text.isNotEmpty() }
        val first = month.withDayOfMonth(1)
        // The grid starts on the Monday of the week holding the 1st, since joda's dayOfWeek is 1
        // for Monday; a 1st on a Wednesday (3) starts two days earlier, and 42 cells span six
        // weeks, with days of other months DISABLED.
        val expected = (0 until 42).map { first.minusDays(first.dayOfWeek - 1).plusDays(it) }
            .map { if (it.monthOfYear != month.monthOfYear) LegendLevel.DISABLED else band(onSeconds[it] ?: 0) }
            .map { ContextCompat.getColor(session.activity, it.colorRes) }
        val cells = page.findViewById<RecyclerView>(R.id.calendar_rv).rows()
        assertEquals(expected, cells.map { (it.findViewById<View>(R.id.day_background).background as ColorDrawable).color })
        // Only dates in the same month and year count; for example 42300 s formats as 11:45:00.
        val total = onSeconds.filterKeys { it.monthOfYear == month.monthOfYear && it.year == month.year }.values.sum()
        assertEquals("%02d:%02d:%02d".format(total / 3600, total / 60 % 60, total % 60),
            listOf(R.id.calendar_hours, R.id.calendar_minutes, R.id.calendar_seconds).joinToString(":") { page.findViewById<TextView>(it).text })
    }

    @Test
    fun theMonthsShowTheirDaysColouredByHoursAndTheirTotal() {
        val session = calendar()
        val now = LocalDate.now()
        // The title is the English month name and year, and next is hidden on the current month.
        val title = { (session.view("summary_month_tv") as TextView).text.toString() }
        assertEquals("${now.monthOfYear().getAsText(java.util.Locale.ENGLISH)} ${now.year}", title())
        assertEquals(View.INVISIBLE, session.view("next_month_btn").visibility)
        checkMonth(session, now)
        assertEquals(listOf("< 2h", "2h - 4h", "4h - 6h", "6h - 8h", "> 8h"), (session.view("legend") as LinearLayout).texts())

        // Going back one month shows next again.
        session.click("previous_month_btn")
        val before = now.minusMonths(1)
        assertEquals("${before.monthOfYear().getAsText(java.util.Locale.ENGLISH)} ${before.year}", title())
        assertEquals(View.VISIBLE, session.view("next_month_btn").visibility)
        checkMonth(session, before)
    }

    /** Taps [day] in its month, opens Excavator 01 there and gives back the texts it shows. */
    private fun dayDetail(session: Session, day: LocalDate, any: Boolean = true): List<String> {
        val first = day.withDayOfMonth(1)
        // The cell index is the leading days before the 1st plus the day's offset; a 1st on a
        // Wednesday puts day 10 at 2 + 9 = 11.
        month(session, day).findViewById<RecyclerView>(R.id.calendar_rv).rows()[first.dayOfWeek - 1 + day.dayOfMonth - 1].performClick()
        session.settle()
        assertTrue(session.activity is EngineSummaryDetailsActivity)
        // The page is looked up again on each call, and the errors list what was found when the
        // day or the equipment is missing.
        val page = {
            val pages = (session.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<EngineSummaryFragment>()
            val rows = (pages.firstOrNull { it.fromDate.toLocalDate().toString() == day.toString() } ?: error("no page for $day in ${pages.map { it.fromDate }}"))
                .view!!.findViewById<RecyclerView>(R.id.rv).rows()
            rows.firstOrNull { "Excavator 01" in it.texts() } ?: error("no Excavator 01 in ${rows.map { it.texts() }}")
        }
        // Clicking the header expands the equipment's slots; unless any is false, await waits for
        // the Total line.
        page().findViewById<View>(R.id.header).performClick()
        session.settle()
        session.await { !any || "Total:" in page().texts() }
        return page().findViewById<LinearLayout>(R.id.childs).texts()
    }

    @Test
    fun aDayShowsTheEngineOnSlotsAndTheirTotal() {
        val session = calendar()
        val host = session.activity
        val twoDaysAgo = LocalDate.now().minusDays(2)
        // The slots last 5 h 30 m and 4 h 15 m, which sum to 09:45:00.
        assertEquals(listOf("06:30:00 - 12:00:00", "13:00:00 - 17:15:00", "Total:", "09", "h", "45", "m", "00", "s"), dayDetail(session, twoDaysAgo))
        // Back and then up return to the same report instance.
        session.back().up()
        assertTrue(session.activity === host)
        // Seven days ago has no entry in onSeconds, so no Total appears and any is false.
        assertEquals(listOf("No results"), dayDetail(session, LocalDate.now().minusDays(7), any = false))
    }
}
