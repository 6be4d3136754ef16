/*
 * Drives the geofence screens against the test server. It covers checking geofences for the home
 * map, deleting and editing through the list adapter's listeners, and drawing a circle or polygon,
 * then naming it, grouping it, assigning equipment and saving. Results are read from the screens
 * and from the server's geofences array, so each test checks what was sent as well as what is
 * shown.
 */
package it.zenvolio.propulse.ui.geofence

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.map
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.creategeofence.CreateGeofenceActivity
import it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameActivity
import it.zenvolio.propulse.ui.home.report.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeofencesTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theCheckedGeofencesAreDrawnWhenTheListClosesAndTheCameraFitsThem() {
        val session = signIn()
        // The map is taken from home now so the same map can be checked after the list closes.
        val map = map(session)
        session.click("geofence_iv")
        assertTrue(session.activity is GeofenceListActivity)
        assertEquals(listOf("Modena yard", "Bologna site", "Parma depot"), names(session))
        row(session, "Modena yard").performClick()
        row(session, "Bologna site").performClick()

        // back finishes the list and up resumes home. The two checked geofences come out there as
        // one circle and one five-point polygon.
        session.back().up()
        assertEquals(LatLng(44.6472, 10.9256), map.circles.single().center)
        assertEquals(5, map.polygons.single().points.size)
        val bounds = map.projection.visibleRegion.latLngBounds
        // Each point must lie inside the visible bounds, with latitude and longitude checked as
        // separate ranges.
        for (p in listOf(LatLng(44.6472, 10.9256), LatLng(44.505, 11.346))) {
            assertTrue(p.latitude in bounds.southwest.latitude..bounds.northeast.latitude && p.longitude in bounds.southwest.longitude..bounds.northeast.longitude)
        }
    }

    @Test
    fun deletingAGeofenceTakesItOffTheList() {
        val session = signIn().click("geofence_iv")
        // this product's rows only toggle; the list's delete action is what the other products' delete button calls
        adapter(session).deleteListener("G3", 2)
        session.settle()
        assertEquals(listOf("Modena yard", "Bologna site"), names(session))
        assertEquals(listOf("G1", "G2"), server.data.getAsJsonArray("geofences").map { it.asJsonObject["fenceId"].asString })
    }

    @Test
    fun aCircleIsNamedAssignedAndSaved() {
        val session = signIn().click("geofence_iv").click("btn_create_geofence")
        // the equipment markers loaded: the progress bar goes, the shape buttons come on
        assertEquals(View.GONE, session.view("geofence_progress_bar").visibility)
        assertTrue(session.view("btn_create_circle").isEnabled && session.view("btn_create_polygon").isEnabled)
        session.click("btn_create_circle")
        map(session).performMapClick(LatLng(44.7, 10.9))
        session.settle()
        (session.view("seekbar") as SeekBar).progress = 500
        session.settle().click("btn_confirm_shape")
        assertTrue(session.activity is CreateGeofenceNameActivity)

        session.type("geofence_name_et", "North quarry").click("groups")
        // Workshop is picked in the group screen and saved, and up returns to the name screen,
        // which then lists it.
        session.clickText("Workshop").click("btn_save").up()
        assertTrue(session.texts().contains("Workshop"))
        // The assign screen is rebuilt before use, so the choices below are made after a recreate.
        session.click("assign_btn").recreate()
        // Modena yard is clicked first, then its two pieces of equipment. Generate and up carry
        // them back to the name screen.
        session.clickText("Modena yard")
        session.clickText("Excavator 01")
        session.clickText("Wheel Loader 02").click("generate_btn").up()
        assertTrue(session.texts().containsAll(listOf("Excavator 01", "Wheel Loader 02")))

        // Save finishes the name screen, and up shows the create screen finishing too; a second up
        // reaches the list.
        session.click("btn_save").up()
        assertTrue(session.activity.isFinishing)
        session.up()
        assertTrue(names(session).contains("North quarry"))
        val saved = geofence("North quarry")
        val shape = saved.getAsJsonObject("shape")
        assertEquals("CIRCLE", shape["shapeType"].asString)
        assertEquals(44.7, shape["circleLatitude"].asDouble, 1e-9)
        assertEquals(10.9, shape["circleLongitude"].asDouble, 1e-9)
        assertTrue(shape["circleRadius"].asDouble > 10.0)
        // The ids are sorted, so only the set of unit ids is compared.
        assertEquals(listOf("U1001", "U1002"), saved.getAsJsonArray("unitIds").map { it.asString }.sorted())
    }

    @Test
    fun aPolygonClosesAtItsFirstPointAndIsSentAsOneClosedRing() {
        val session = signIn().click("geofence_iv").click("btn_create_geofence").click("btn_create_polygon")
        val map = map(session)
        // Three clicks leave the polygon open. The fourth lands a hair from the first point and
        // closes the shape into four points, the first one repeated.
        listOf(LatLng(44.75, 10.5), LatLng(44.75, 11.0), LatLng(44.55, 11.0)).forEach { map.performMapClick(it); session.settle() }
        assertTrue(map.polygons.isEmpty())
        map.performMapClick(LatLng(44.7501, 10.5001))
        session.settle()
        assertEquals(4, map.polygons.single().points.size)

        session.click("btn_confirm_shape").type("geofence_name_et", "Triangle").click("btn_save")
        val ring = geofence("Triangle").getAsJsonObject("shape").getAsJsonObject("polygon").getAsJsonArray("coordinates")[0].asJsonArray
        // The ring is sent as longitude, latitude pairs, with the last equal to the first: exactly
        // 10.5 and 44.75, not the clicked 10.5001 and 44.7501.
        assertEquals(listOf(listOf(10.5, 44.75), listOf(11.0, 44.75), listOf(11.0, 44.55), listOf(10.5, 44.75)),
            ring.map { p -> p.asJsonArray.map { it.asDouble } })
        // The geofence was saved without the assign step, so it has no unit ids.
        assertEquals(0, geofence("Triangle").getAsJsonArray("unitIds").size())
    }

    @Test
    fun aPolygonClosesAtThePointLimit() {
        val session = signIn().click("geofence_iv").click("btn_create_geofence").click("btn_create_polygon")
        val map = map(session)
        (listOf(LatLng(44.4, 10.4)) + (1..28).map { LatLng(44.7, 10.4 + it * 0.02) }).forEach { map.performMapClick(it); session.settle() }
        // Twenty-nine clicks (one start point plus 28 along latitude 44.7) still leave no polygon.
        assertTrue(map.polygons.isEmpty())
        map.performMapClick(LatLng(44.5, 10.8))
        session.settle()
        val points = map.polygons.single().points
        // The 30th click, far from the start, still closes the ring: 30 points, with the last
        // equal to the first.
        assertEquals(30, points.size)
        assertEquals(points.first(), points.last())
    }

    @Test
    fun anEditedGeofenceIsFilledFromTheServerAndUpdated() {
        val session = signIn().click("geofence_iv")
        // Opens G1, in row 0, for editing through the adapter's listener.
        adapter(session).editListener("G1", 0)
        session.settle()
        assertTrue(session.activity is CreateGeofenceActivity)
        session.click("btn_create_circle")
        map(session).performMapClick(LatLng(44.65, 10.93))
        session.settle().click("btn_confirm_shape")
        // The name screen comes filled with G1's name and both of its assigned units.
        assertTrue(session.texts().containsAll(listOf("Modena yard", "Excavator 01", "Wheel Loader 02")))

        session.type("geofence_name_et", "Modena yard north").click("assign_btn")
        session.clickText("Modena yard")
        // Clicking the already assigned Wheel Loader 02 deselects it, and the server then keeps
        // only U1001.
        session.clickText("Wheel Loader 02").click("generate_btn").up()
        session.click("btn_save").up().up()
        assertTrue(names(session).contains("Modena yard north"))
        val g1 = server.data.getAsJsonArray("geofences")[0].asJsonObject
        assertEquals("Modena yard north", g1["name"].asString)
        assertEquals(44.65, g1.getAsJsonObject("shape")["circleLatitude"].asDouble, 1e-9)
        assertEquals(listOf("U1001"), g1.getAsJsonArray("unitIds").map { it.asString })
        // There are still three geofences, so the edit changed G1 in place rather than adding a
        // new one.
        assertEquals(3, server.data.getAsJsonArray("geofences").size())
    }

    /**
     * single() fails when no geofence, or more than one, has that name.
     */
    private fun geofence(name: String): JsonObject =
        server.data.getAsJsonArray("geofences").map { it.asJsonObject }.single { it["name"].asString == name }

    private fun adapter(session: Session): GeofenceAdapter = (session.view("rv") as RecyclerView).adapter as GeofenceAdapter

    private fun names(session: Session): List<String> =
        session.rows().map { it.findViewById<TextView>(R.id.geofence_name_tv).text.toString() }

    private fun row(session: Session, name: String): View =
        session.rows().single { it.findViewById<TextView>(R.id.geofence_name_tv).text.toString() == name }
}
