/*
 * Robolectric test of the equipment-status report for yesterday on two pieces of equipment. After
 * generating the report it waits for the table fragment's rows. It then reads the pie chart
 * fragment's rows for chart values, legend names and percentages, and the table rows for
 * durations.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.clickRow
import it.zenvolio.propulse.ui.home.report.fragment
import it.zenvolio.propulse.ui.home.report.rows
import it.zenvolio.propulse.ui.home.report.texts
import it.zenvolio.propulse.ui.home.report.pickRangeAndFleet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EquipmentStatusTest {
    @get:Rule val server = ServerRule()

    /**
     * Reads the rows of the rv list inside the fragment of the given type, which holds for both
     * the chart and the table fragment.
     */
    private fun rows(session: Session, type: Class<out Fragment>): List<View> =
        session.fragment(type).view!!.findViewById<RecyclerView>(R.id.rv).rows()

    @Test
    fun yesterdaysStatusesShowAsChartLegendAndHours() {
        val session = signIn().start(EquipmentStatusActivity::class.java)
            .pickRangeAndFleet("quick_date_btn_2")
            .clickRow(1, "equipment_item_container").clickRow(0, "equipment_item_container")
            .click("generate_btn")
        assertTrue(session.activity is EquipmentStatusResultActivity)
        // runCatching turns the error thrown while the fragment or its view is not there yet into
        // false, so the wait keeps polling instead of failing.
        session.await { runCatching { rows(session, EquipmentTableFragment::class.java).size == 2 }.getOrDefault(false) }

        val charts = rows(session, EquipmentStatusReportFragment::class.java)
        assertEquals(2, charts.size)
        // Excavator 01 yesterday: working 07:20-09:30 and 10:40-11:45, idle 40 min, off 30 min, travel 20 min.
        val pie = charts[0].findViewById<PieChart>(R.id.chart).data.dataSets[0].entries.map { it.value }
        // The values are seconds. Working is 130 + 65 = 195 min = 11700, idle 2400, off 1800 and
        // travel 1200, which adds up to 17100 s.
        assertEquals(listOf(11700f, 2400f, 1800f, 1200f), pie)
        // Each percentage is a share of 17100 s, rounded to two places: 11700 / 17100 = 68.42%,
        // and 1200 / 17100 = 7.02%.
        assertEquals(listOf("Excavator 01", "Working", "68.42%", "Idle", "14.04%", "Off", "10.53%", "Travel", "7.02%"),
            charts[0].texts())
        assertEquals(listOf("Wheel Loader 02", "Idle", "61.11%", "Working", "38.89%"), charts[1].texts())

        val table = rows(session, EquipmentTableFragment::class.java)
        assertEquals(listOf("Excavator 01", "Working", "3h 15m 00s", "Idle", "0h 40m 00s", "Off", "0h 30m 00s", "Travel", "0h 20m 00s"),
            table[0].texts())
    }
}
