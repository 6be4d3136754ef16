/*
 * Robolectric tests of the home map, against the fake server of ServerRule. They cover equipment
 * and group markers, the sliding info panel a tapped marker opens, the drive-to intent, the
 * signed-in user's geofence right and date pattern, the map type, the one-time location request
 * and an unknown equipment id. The map helper gives the GoogleMap the screen draws on, and
 * session.settle runs posted work before views are read. Some tests edit server.data before
 * signIn, so the first load already sees the changed equipment.
 */
package it.zenvolio.propulse.ui.home.map

import android.Manifest
import android.view.View
import com.androidmapsextensions.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.map
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.login.LoginActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MapTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theMapShowsTheEquipmentAndATappedOneOpensItsInfoAndDrivesToIt() {
        val session = signIn()
        val map = map(session)
        // the two equipment of the Modena yard stand 100 m apart: one group, beside two lone markers
        assertEquals(listOf("U1003", "U1004"), map.markers.map { it.title }.filter { it.startsWith("U") }.sorted())
        assertEquals(3, map.markers.size)

        // A tap on a lone marker, once settled, anchors the sliding panel and fills it with the
        // equipment's name and company.
        map.performMarkerClick(map.markers.single { it.title == "U1003" })
        session.settle()
        assertEquals(SlidingUpPanelLayout.PanelState.ANCHORED, (session.view("sliding_layout") as SlidingUpPanelLayout).panelState)
        val texts = session.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Dozer 03", "Demo Construction")))

        // The drive-to link starts an intent, read back from Robolectric's shadow application
        // rather than launched, for the Maps app with a navigation URI built from the equipment's
        // latitude and longitude, here 44.501 and 11.34.
        session.view("tvDriveToText").performClick()
        val drive = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("google.navigation:q=44.501,11.34", drive.data.toString())
        assertEquals("com.google.android.apps.maps", drive.`package`)
    }

    @Test
    fun theMapFollowsTheSignedInUsersGeofenceRightAndDateFormat() {
        val session = signIn()
        // The default signed-in user holds the geofence right, so its button shows.
        assertEquals(View.VISIBLE, session.view("geofence_iv").visibility)
        val map = map(session)
        map.performMarkerClick(map.markers.single { it.title == "U1003" })
        session.settle()
        // demo's pattern is dd/MM/yyyy HH:mm: the shown time reads back whole in it, and is the last update of two minutes ago
        val texts = session.texts()
        // The timestamp value is read as the text right after its label, so this relies on the
        // label coming just before the value in view order.
        val shown = texts[texts.indexOf(session.activity.getString(it.zenvolio.propulse.R.string.vocabulary_timestamp)) + 1]
        // A non-lenient parse rejects text that does not fit the pattern exactly, and
        // format(parse(shown)) equal to shown proves a whole round trip; the age check allows zero
        // to five minutes, which leaves slack around the data's two-minute age.
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).apply { isLenient = false }
        assertEquals(shown, format.format(format.parse(shown)!!))
        assertTrue(shown, System.currentTimeMillis() - format.parse(shown)!!.time in 0..5 * 60_000L)

        // A second user signing in from the login screen lacks the right, so the geofence button
        // is gone.
        val viewer = signIn("viewer", LoginActivity::class.java, user = "viewer")
        assertTrue(viewer.activity is HomeActivity)
        assertEquals(View.GONE, viewer.view("geofence_iv").visibility)
    }

    @Test
    fun aGroupOpensItsEquipmentAndTheChosenOneIsCentredWithItsInfo() {
        // the wheel loader parked beside the excavator: no zoom splits them
        server.data.getAsJsonArray("equipment")[1].asJsonObject.apply { addProperty("latitude", 44.647); addProperty("longitude", 10.925) }
        val session = signIn()
        val map = map(session)
        // The marker whose title lacks the U prefix is the group, and tapping it opens
        // GroupEquipmentActivity listing both members.
        map.performMarkerClick(map.markers.single { !it.title.startsWith("U") })
        session.settle()
        assertTrue(session.activity is GroupEquipmentActivity)
        assertTrue(session.texts().containsAll(listOf("Excavator 01", "Wheel Loader 02")))

        // Choosing a member and going up returns to Home with the camera centred exactly on that
        // equipment's coordinates and its info shown.
        session.clickText("Wheel Loader 02").up()
        assertTrue(session.activity is HomeActivity)
        assertEquals(LatLng(44.647, 10.925), map.cameraPosition.target)
        assertTrue(session.texts().contains("Wheel Loader 02"))
    }

    @Test
    fun aClusterZoomsInUntilItsEquipmentStandApartAndOnlyTheBoxInViewIsShown() {
        val session = signIn()
        val map = map(session)
        // Tapping the cluster zooms in past level 10; the markers are then read again, and the
        // group is gone while the two yard equipment are left.
        map.performMarkerClick(map.markers.single { !it.title.startsWith("U") })
        session.settle()
        assertTrue(map.cameraPosition.zoom > 10f)
        // only the yard is in view, and at this zoom its two equipment stand apart
        assertEquals(listOf("U1001", "U1002"), map.markers.map { it.title }.sorted())
    }

    @Test
    fun theMapTypeChangesAndTheLocationIsAskedOnce() {
        val session = signIn()
        // The map type picker sets the GoogleMap's type directly.
        session.click("btn_select_map_type").click("btn_map_satellite")
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map(session).mapType)

        // The location request is not made at once: 1.2 s of wall time is waited, then settle runs
        // what was posted, before the requested permissions are read from the shadow activity.
        Thread.sleep(1200)
        session.settle()
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            shadowOf(session.activity).lastRequestedPermission.requestedPermissions)

        // A second Home, started after the permission was asked for, makes no request, so the
        // request happens once only.
        val again = Session().start(HomeActivity::class.java)
        Thread.sleep(1200)
        again.settle()
        assertNull(shadowOf(again.activity).lastRequestedPermission)
    }

    @Test
    fun anEquipmentTheServerDoesNotKnowShowsNoInfo() {
        // signIn runs first so that the fresh Session below is already signed in when Home opens
        // with an intent for an equipment id the server lacks.
        signIn()
        val session = Session().start(HomeActivity::class.java,
            HomeActivity.createEquipmentIntent(RuntimeEnvironment.getApplication(), "U9999", LatLng(44.0, 10.0)))
        assertTrue(session.activity is HomeActivity)
        // The unknown id shows the generic error and leaves the panel collapsed instead of
        // anchoring it.
        assertTrue(session.texts().contains(session.activity.getString(it.zenvolio.propulse.R.string.error_generic)))
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, (session.view("sliding_layout") as SlidingUpPanelLayout).panelState)
    }
}
