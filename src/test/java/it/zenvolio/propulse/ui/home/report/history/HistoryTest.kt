/*
 * Robolectric tests of yesterday's position history for one excavator. The history helper
 * generates the report and waits until the map holds the twenty position markers plus the focused
 * marker. The tests then drive the tracking, zoom and map-type buttons and check the markers, the
 * polyline and the camera. They also snap the card list to a position and check that the map
 * follows it.
 */
package it.zenvolio.propulse.ui.home.report.history

import androidx.recyclerview.widget.RecyclerView
import com.androidmapsextensions.GoogleMap
import com.google.android.gms.maps.model.LatLng
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.map
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.clickRow
import it.zenvolio.propulse.ui.home.report.fragment
import it.zenvolio.propulse.ui.home.report.pickRangeAndFleet
import it.zenvolio.propulse.ui.home.report.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule val server = ServerRule()

    /** Yesterday's history of Excavator 01: twenty positions from 07:00 to 11:45 (data.json). */
    private fun history(): Session = signIn().start(HistoryActivity::class.java)
        .pickRangeAndFleet("quick_date_btn_2").clickRow(0, "equipment_item_container").click("generate_btn")
        .let { session -> session.await { map(session).markers.size >= 21 } }

    @Test
    fun thePositionsShowAsMarkersRouteAndCards() {
        val session = history()
        assertTrue(session.activity is HistoryResultActivity)
        val map = map(session)
        val items = map.markers.filter { it.title != null }
        // Position markers are titled by their index, from "0" to "19".
        assertEquals((0 until 20).map { "$it" }, items.map { it.title })
        assertEquals(LatLng(44.639, 10.913), items.first().position)
        // The focused marker starts on the first position, whose card shows first.
        assertEquals(LatLng(44.639, 10.913), map.markers.single { it.title == null }.position)

        session.click("btn_tracking")
        // With tracking on, the single polyline runs through the positions in their order.
        assertEquals(items.map { it.position }, map.polylines.single().points)
        // 19 more markers appear, as many as the gaps between 20 positions, which makes 40 in all.
        // The second tap removes them again, together with the line.
        assertEquals(20 + 1 + 19, map.markers.size)
        session.click("btn_tracking")
        assertEquals(0, map.polylines.size)
        assertEquals(21, map.markers.size)

        session.click("btn_history_zoom")
        // The camera centres on the middle of the positions' extremes, for example latitude
        // (44.639 + 44.64703) / 2 = 44.643015, checked within 1e-6.
        assertEquals((44.639 + 44.64703) / 2, map.cameraPosition.target.latitude, 1e-6)
        assertEquals((10.913 + 10.925) / 2, map.cameraPosition.target.longitude, 1e-6)

        session.click("btn_select_map_type").click("btn_map_satellite")
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
    }

    @Test
    fun aSnappedCardFocusesItsPosition() {
        val session = history()
        val map = map(session)
        val cards = session.view("recycler") as RecyclerView
        // Scrolling the cards to index 5 and settling acts like snapping a card. The focused
        // marker, the camera target and zoom 18 then follow the sixth position.
        cards.scrollToPosition(5)
        session.settle()
        val focused = map.markers.single { it.title == null }
        assertEquals(LatLng(44.641703, 10.916158), focused.position)
        assertEquals(focused.position, map.cameraPosition.target)
        assertEquals(18f, map.cameraPosition.zoom)
        val card = cards.findViewHolderForAdapterPosition(5)!!.itemView.texts()
        // The card shows the coordinates as longitude first, then latitude.
        assertTrue(card.toString(), card.containsAll(listOf("Working", "10.916158; 44.641703", "POSITION")))
    }
}
