/*
 * Robolectric tests of the engine-on report, run against the stub server held by the ServerRule.
 * Each test signs in or opens a screen, picks a date range and fleet, generates the report, and
 * reads the result list back as text. The days helper opens one equipment's accordion and turns
 * each day row into "dd/MM/yyyy hh:mm:ss", and the expected values are built from day() so they
 * follow the current date. The tabbed test reloads the same host activity with new dates and also
 * checks the accordion icon by its pixels. The last test checks the end time a quick range fills
 * in.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.clickRow
import it.zenvolio.propulse.ui.home.report.fragment
import it.zenvolio.propulse.ui.home.report.pickRangeAndFleet
import it.zenvolio.propulse.ui.home.report.rows
import it.zenvolio.propulse.ui.home.report.texts
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class EngineReportTest {
    @get:Rule val server = ServerRule()

    /** Opens the equipment row named [name] of [list] and gives back its day rows as "date hh:mm:ss". */
    private fun days(session: Session, list: () -> RecyclerView, name: String, any: Boolean = true): List<String> {
        // Clicking the header expands that equipment's row. The row is found by name, not by
        // position, so the order of the list does not matter.
        list().rows().first { name in it.texts() }.findViewById<View>(R.id.header).performClick()
        session.settle()
        // The row is looked up again on each call because the expand can rebind the row, and a
        // view taken before that could be stale.
        val childsNow = { list().rows().first { name in it.texts() }.findViewById<LinearLayout>(R.id.childs) }
        // With any set to false the wait passes at once, so a row that only shows a message such
        // as "No results" does not hang the test.
        session.await { !any || childsNow().getChildAt(0)?.findViewById<View>(R.id.date_tv) != null }
        val childs = childsNow()
        // A child without date_tv is a message row and is read as its joined texts. Otherwise the
        // date and the three time parts are read, for example yesterday's 2h30 + 1h45 gives
        // "dd/MM/yyyy 04:15:00".
        return (0 until childs.childCount).map { childs.getChildAt(it) }.map { day ->
            if (day.findViewById<View>(R.id.date_tv) == null) day.texts().joinToString(" ")
            else listOf(R.id.date_tv, R.id.ontime_hours, R.id.ontime_minutes, R.id.ontime_seconds)
                .map { day.findViewById<TextView>(it).text }.let { "${it[0]} ${it[1]}:${it[2]}:${it[3]}" }
        }
    }

    /**
     * Dates are relative to today, so the expected rows stay right whatever day the test runs.
     */
    private fun day(daysAgo: Int) = LocalDate.now().minusDays(daysAgo).toString("dd/MM/yyyy")

    // Excavator 01's engine-on slots in the last 7 days (data.json): 8h five days ago, 1h three days ago,
    // 5h30 + 4h15 two days ago, 2h30 + 1h45 yesterday.
    private val excavatorLastWeek get() = listOf("${day(5)} 08:00:00", "${day(3)} 01:00:00", "${day(2)} 09:45:00", "${day(1)} 04:15:00")

    @Test
    fun aPeriodShowsEachEquipmentsEngineOnTimePerDay() {
        val session = signIn().start(EngineActivity::class.java)
            .pickRangeAndFleet("quick_date_btn_3")
            .clickRow(0, "equipment_item_container").clickRow(1, "equipment_item_container")
            .click("generate_btn")
        assertTrue(session.activity is EngineResultActivity)
        val list = { session.view("rv") as RecyclerView }
        // Two days ago the two slots add up: 5h30 + 4h15 = 9h45, which shows as 09:45:00.
        assertEquals(excavatorLastWeek, days(session, list, "Excavator 01"))
        assertEquals(listOf("${day(4)} 06:30:00", "${day(2)} 02:00:00", "${day(1)} 04:30:00"), days(session, list, "Wheel Loader 02"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the accordion's icon is told by its pixels
    fun theTabbedReportReloadsForTheDatesChosen() {
        val session = signIn().start(EngineActivity::class.java)
            .pickRangeAndFleet("quick_date_btn_1").clickRow(0, "equipment_item_container").click("generate_btn")
        val host = session.activity as FragmentActivity
        // commitNow adds the fragment at once, so its overview child can be looked up right after
        // settling.
        host.supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, EngineResultFragment(), EngineResultFragment.getTag()).commitNow()
        session.settle()
        // A lambda, so each read finds the overview fragment's current list, also after the dates
        // change and the report reloads.
        val list = { session.fragment(EngineOverviewFragment::class.java).view!!.findViewById<RecyclerView>(R.id.rv) }
        assertEquals(listOf("No results"), days(session, list, "Excavator 01", any = false))

        session.click("change_date_btn")
        assertTrue(session.activity is EngineOverviewDateSelectionActivity)
        // up() returns from the date screen, and the identity check below proves that the report
        // reloaded in the same host activity rather than a new one.
        session.click("quick_date_btn_3").click("generate_btn").up()
        assertTrue(session.activity === host)
        assertEquals(excavatorLastWeek, days(session, list, "Excavator 01"))
        // the open row shows the icon that folds it, the triangle pointing up: its lower left corner drawn, its upper left not
        val icon = (list().rows().first { "Excavator 01" in it.texts() }.findViewById<ImageView>(R.id.accordion_close).drawable as BitmapDrawable).bitmap
        // Pixels are sampled at one eighth of the width, at three quarters and at one quarter of
        // the height, and an alpha above 128 counts as drawn. For a 64 px icon that is (8, 48) and
        // (8, 16).
        assertEquals(listOf(true, false), listOf(icon.height * 3 / 4, icon.height / 4).map { Color.alpha(icon.getPixel(icon.width / 8, it)) > 128 })
    }

    @Test
    fun todayEndsAtTheTimeOfDayOfTheDevicesZone() {
        val zone = DateTimeZone.forID("Asia/Tokyo")
        val now = { DateTime.now(zone).toString("HH:mm") }
        // The screen gets a range from Tokyo's start of today to Tokyo's now.
        val session = Session().start(EngineOverviewDateSelectionActivity::class.java, EngineOverviewDateSelectionActivity.createIntent(
            RuntimeEnvironment.getApplication(), DateTime.now(zone).withTimeAtStartOfDay(), DateTime.now(zone)))
        // The time is read both before and after the click, so a minute that rolls over between
        // the two reads still matches one of them.
        val before = now()
        session.click("quick_date_btn_1")
        val shown = (session.view("totime_value_tv") as TextView).text.toString()
        assertTrue(shown, shown == before || shown == now())
    }
}
