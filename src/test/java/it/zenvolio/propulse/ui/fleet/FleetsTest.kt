package it.zenvolio.propulse.ui.fleet

import android.view.View
import com.google.android.gms.maps.model.LatLng
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.server.FleetServer
import it.zenvolio.propulse.ui.fleet.detail.FleetDetailActivity
import it.zenvolio.propulse.ui.fleet.list.FleetListActivity
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.map.clickText
import it.zenvolio.propulse.ui.home.map.map
import it.zenvolio.propulse.ui.home.map.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FleetsTest {
    private lateinit var server: FleetServer

    @Before
    fun setUp() {
        server = Session.server()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anEquipmentFoundInItsFleetIsLocatedOnTheMap() {
        val session = signIn().click("fleet_iv")
        assertTrue(session.activity is FleetListActivity)
        assertTrue(session.texts().containsAll(listOf("Modena yard", "Road works")))
        session.type("search_et", "ROAD")
        assertFalse(session.texts().contains("Modena yard"))

        clickText(session, "Road works")
        assertTrue(session.activity is FleetDetailActivity)
        assertTrue(session.texts().containsAll(listOf("Dozer 03", "Truck 04")))
        session.type("search_et", "truck")
        assertFalse(session.texts().contains("Dozer 03"))

        clickText(session, "Truck 04")
        assertTrue(session.activity is HomeActivity)
        val camera = map(session).cameraPosition
        assertEquals(LatLng(44.801, 10.328), camera.target)
        assertEquals(18f, camera.zoom)
        assertTrue(session.texts().contains("Truck 04"))
    }

    @Test
    fun aSearchThatMatchesNoFleetShowsTheEmptyView() {
        val session = signIn().click("fleet_iv").type("search_et", "quarry")
        assertEquals(View.VISIBLE, session.view("empty_view").visibility)
        assertEquals(View.GONE, session.view("rv").visibility)
    }
}
