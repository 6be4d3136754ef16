/*
 * Robolectric test of the machine parameter report for the first equipment of the first fleet. It
 * waits for the recycler to fill, reads each row's title, value and time, and compares them with
 * the stub data. The time is checked against the clock, within a margin.
 */
package it.zenvolio.propulse.ui.home.report.machine

import android.widget.TextView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.clickRow
import it.zenvolio.propulse.ui.home.report.rows
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MachineTest {
    @get:Rule val server = ServerRule()

    @Test
    fun oneEquipmentsParametersShowWithUnitValueAndLastUpdate() {
        val session = signIn().start(MachineActivity::class.java)
            .clickRow(0, "container").clickRow(0, "equipment_item_container").click("generate_btn")
        assertTrue(session.activity is MachineResultActivity)
        // The session is returned once the list has rows, and each row becomes a list of [title,
        // value, time].
        val rows = session.await { session.rows("recycler").isNotEmpty() }.rows("recycler").map { row ->
            listOf(R.id.parameter_title, R.id.parameter_value, R.id.parameter_time).map { row.findViewById<TextView>(it).text.toString() }
        }
        assertEquals(listOf("Engine speed (rpm)", "Coolant temperature (°C)", "Fuel level (%)", "Battery voltage (V)", "Engine hours (h)"), rows.map { it[0] })
        assertEquals(listOf("1450.0", "86.5", "62.0", "27.8", "1532.0"), rows.map { it[1] })
        // Updated 20 minutes ago (25 for the fuel level), shown in the user's "dd/MM/yyyy HH:mm".
        val shown = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm").parseDateTime(rows[2][2])
        // The stub's fuel level is 25 minutes old, so the shown time plus 25 minutes must lie
        // within 120000 ms, that is two minutes, of now. This covers the minutes the format drops
        // and the time the test takes.
        assertTrue(rows[2][2], abs(shown.plusMinutes(25).millis - DateTime.now().millis) < 120_000)
    }
}
