/*
 * Walks the fleet screens from home: the fleet list and its search, then one fleet's equipment and
 * its search. It ends with the jump back to the map, centred on the chosen equipment.
 */
package it.zenvolio.propulse.ui.fleet

import android.view.View
import com.google.android.gms.maps.model.LatLng
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.map
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.fleet.detail.FleetDetailActivity
import it.zenvolio.propulse.ui.fleet.list.FleetListActivity
import it.zenvolio.propulse.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FleetsTest {
    @get:Rule val server = ServerRule()

    @Test
    fun anEquipmentFoundInItsFleetIsLocatedOnTheMap() {
        val session = signIn().click("fleet_iv")
        assertTrue(session.activity is FleetListActivity)
        assertTrue(session.texts().containsAll(listOf("Modena yard", "Road works")))
        // The search ignores case: ROAD keeps Road works, which is clicked below.
        session.type("search_et", "ROAD")
        assertFalse(session.texts().contains("Modena yard"))
        // back from the fleet, the list still follows the search
        session.clickText("Road works").back().up()
        assertFalse(session.texts().contains("Modena yard"))

        Thread.sleep(1000) // a view's clicks within a second of each other count once
        session.clickText("Road works")
        assertTrue(session.activity is FleetDetailActivity)
        assertTrue(session.texts().containsAll(listOf("Dozer 03", "Truck 04")))
        // Lowercase truck still keeps Truck 04, which is clicked next.
        session.type("search_et", "truck")
        assertFalse(session.texts().contains("Dozer 03"))

        session.clickText("Truck 04")
        assertTrue(session.activity is HomeActivity)
        // Choosing Truck 04 goes back to home with the camera on that equipment's position at zoom
        // 18.
        val camera = map(session).cameraPosition
        assertEquals(LatLng(44.801, 10.328), camera.target)
        assertEquals(18f, camera.zoom)
        assertTrue(session.texts().contains("Truck 04"))
    }

    @Test
    fun aSearchThatMatchesNoFleetShowsTheEmptyView() {
        // No fleet matches quarry, so the empty view takes the list's place.
        val session = signIn().click("fleet_iv").type("search_et", "quarry")
        assertEquals(View.VISIBLE, session.view("empty_view").visibility)
        assertEquals(View.GONE, session.view("rv").visibility)
    }
}
