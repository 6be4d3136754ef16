/*
 * Robolectric tests of the one-day fuel consumption report. The report helper checks that only a
 * start date is offered, picks the day in the date picker, and checks that the times cover the
 * whole day. It then picks the first fleet and one equipment, generates the report and waits for
 * the liters chart. The tests compare the y values of the two bar charts and the text fields with
 * fuel figures from the stub data.
 */
package it.zenvolio.propulse.ui.home.report.fuelconsumption

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.clickRow
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FuelTest {
    @get:Rule val server = ServerRule()

    /** The fuel report of the first fleet's equipment at [equipment] for the day [daysAgo]. */
    private fun report(daysAgo: Int, equipment: Int): Session {
        val session = signIn().start(FuelConsumptionActivity::class.java)
        // one day: the range's end, its times and the multi-day ranges are not offered
        assertEquals(listOf(View.GONE), listOf("last_dates_container", "quick_date_to_date", "quick_date_to_time", "quick_date_from_time", "arrow")
            .map { session.view(it).visibility }.distinct())
        val day = LocalDate.now().minusDays(daysAgo)
        session.click("quick_date_from_date")
        (session.dialog() as DatePickerDialog).updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        session.answer("positive")
        // Picking a single day fills in the whole day, from 00:00 to 23:59.
        assertEquals(listOf("00:00", "23:59"), listOf("fromtime_value_tv", "totime_value_tv").map { (session.view(it) as TextView).text.toString() })
        // Row 0 of "container" is the first fleet, and equipment is the index of the equipment row
        // within it.
        session.click("continue_btn").clickRow(0, "container").clickRow(equipment, "equipment_item_container").click("generate_btn")
        assertTrue(session.activity is FuelConsumptionResultActivity)
        // The wait returns the session once the liters chart has data, so callers read the charts
        // only after the report has loaded.
        return session.await { (session.view("barchart_liters") as BarChart).data != null }
    }

    /**
     * Only the first data set's y values are read, one per bar.
     */
    private fun bar(session: Session, id: String) = (session.view(id) as BarChart).data.dataSets[0].entries.map { it.y }

    private fun text(session: Session, id: String) = (session.view(id) as TextView).text.toString()

    @Test
    fun yesterdaysFuelShowsAsTwoBarsAndEngineOnHours() {
        // Excavator 01 yesterday: its fuel meter went from 18250 to 18312 l, its engine ran 2h30 + 1h45.
        val session = report(1, 0)
        // 18312 - 18250 = 62 l over 2.5 + 1.75 = 4.25 h gives 62 / 4.25 ≈ 14.59 l/h. The middle
        // bar carries the value and the outer two are 0.
        assertEquals(listOf(0f, 14.59f, 0f), bar(session, "barchart"))
        assertEquals(listOf(0f, 62f, 0f), bar(session, "barchart_liters"))
        assertEquals(listOf("14.59", "l/h", "62.0", "l", "4.25h"),
            listOf("fuel_value_tv", "fuel_measure_unit_tv", "fuel_burned_value_tv", "liters_unit_tv", "total_on_hour_value").map { text(session, it) })
        assertEquals("Excavator 01", text(session, "equipment_name_tv"))
    }

    @Test
    fun aDayWithoutFuelSamplesShowsNoFuel() {
        // Excavator 01 three days ago: no fuel samples, the engine ran 1h.
        val session = report(3, 0)
        assertEquals(listOf(0f, 0f, 0f), bar(session, "barchart_liters"))
        // Without samples the liters stay 0.0, while the engine hours still come from the
        // engine-on data.
        assertEquals(listOf("0.0", "1.0h"), listOf("fuel_burned_value_tv", "total_on_hour_value").map { text(session, it) })
    }
}
