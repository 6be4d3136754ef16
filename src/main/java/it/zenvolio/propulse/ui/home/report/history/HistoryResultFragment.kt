/*
 * Shows an equipment history report as a map and a horizontally snapping card list that stay in
 * step. The view model first delivers equipment info, which sets the toolbar title and requests
 * the report for the from/to dates in the arguments. On success the report's points and bounding
 * box are stored, the camera is fitted, and bindItems fills the adapter and plots one marker per
 * point. The map arrives asynchronously, so onMapReady repeats that binding when points are
 * already loaded, both reading the shared points field. Snapping to a card moves the camera and
 * the focused marker, tapping a marker scrolls to its card, and a tracking button toggles a route
 * line with direction arrows.
 */
package it.zenvolio.propulse.ui.home.report.history

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.MapView
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.OnMapReadyCallback
import com.androidmapsextensions.Polyline
import com.androidmapsextensions.PolylineOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.topcontierra.blend.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.arch.livedata.observer.observe
import app.ui.clicks

import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.model.EquipmentGeometryUiModel
import it.zenvolio.propulse.model.HistoryItemUiModel
import it.zenvolio.propulse.model.toLatLng
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.dpToPx
import it.zenvolio.propulse.util.toBitmap

import kotlinx.android.synthetic.main.fragment_history_result.*
import kotlinx.android.synthetic.main.view_item_history_marker.view.*

import java.util.ArrayList

import org.joda.time.DateTime

class HistoryResultFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Card adapter; bindItems replaces its items with points, and its size decides when the next
     * button hides.
     */
    private lateinit var adapter: HistoryDetailsAdapter
    /**
     * MapView built in code by initMap and added to the layout's container; the lifecycle
     * callbacks below are forwarded to it.
     */
    private lateinit var mMapView: MapView
    /**
     * Null until onMapReady, so the many ?. calls on it do nothing before the map exists.
     */
    private var mGoogleMap: GoogleMap? = null
    lateinit var historyViewModel: HistoryReportViewModel
    private var mapDisposable: Disposable? = null
    /**
     * Set from the report; its corner arrays are read as [longitude, latitude].
     */
    private var boundingBox: BoundingBox? = null
    /**
     * Route line from drawRoute, kept so the tracking toggle can remove it.
     */
    private var routePolyline: Polyline? = null
    /**
     * Direction-arrow markers added by drawRoute, removed and emptied when the route is hidden.
     */
    private var markers: MutableList<Marker>? = ArrayList()
    /**
     * Highlighted marker for the current card, kept so the snap listener can remove it before
     * adding the next one.
     */
    var selectedMarker: Marker? = null
        private set
    /**
     * Held apart from the map so a choice survives until onMapReady applies it and the selector
     * buttons can be styled from it.
     */
    private var mapType = GoogleMap.MAP_TYPE_NORMAL
    /**
     * Current report items, read by the adapter, marker plotting, the snap listener and drawRoute.
     */
    private var points = emptyList<HistoryItemUiModel>()
    /**
     * True until the first snap notification has been swallowed.
     */
    private var ignoreScroll = true

    /**
     * Animates the camera to the report's bounding box; empty corner arrays leave the camera
     * alone. Called on report success, from onMapReady and by the zoom button, and does nothing
     * while the map is null.
     */
    private fun fitCameraToBounds() {
        if (boundingBox!!.topLeftCorners.isNotEmpty() && boundingBox!!.bottomRightCorners.isNotEmpty()) {
            // Out-of-range bounds are not passed to the camera
            if (boundingBox?.bb_lat_max ?: 0.0 > 85 || boundingBox?.bb_lat_min ?: 0.0 < -85 || boundingBox?.bb_lng_max ?: 0.0 > 180 || boundingBox?.bb_lng_min ?: 0.0 < -180) {
                return
            }
            // Corners hold [lng, lat], so southwest is (bottomRight lat, topLeft lng) and
            // northeast is (topLeft lat, bottomRight lng): topLeft [9.0, 46.0] and bottomRight
            // [10.0, 45.0] give southwest (45.0, 9.0) and northeast (46.0, 10.0).
            val bounds = LatLngBounds(LatLng(boundingBox!!.bottomRightCorners[1], boundingBox!!.topLeftCorners[0]), LatLng(boundingBox!!.topLeftCorners[1], boundingBox!!.bottomRightCorners[0]))
            // The 10 dp padding is converted to pixels so edge points are not flush with the map
            // border.
            mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10.dpToPx()))
        }
    }

    /**
     * Builds a point's base marker options; a missing statusColor falls back to "aaaaaa", prefixed
     * with "#" for parseColor. Runs on an io thread inside plotItems; an exception while building
     * the icon is swallowed, leaving the options without a custom icon. Title, anchor and z-index
     * are added later on the main thread.
     */
    private fun createMarkerOptions(item: HistoryItemUiModel): MarkerOptions = MarkerOptions().position(item.position.toLatLng()).apply {
        try {
            icon(createMarkerIcon(item.statusColor ?: "aaaaaa"))
        } catch (e: Exception) {
        }
    }

    /**
     * Adds the focused marker centered on the point with z-index Float.MAX_VALUE, so it draws over
     * the item markers at z 5 and the route at z 1.
     */
    private fun addFocusedMarker(item: HistoryItemUiModel) {
        val markerOptions = MarkerOptions().position(item.position.toLatLng()).apply {
            zIndex(Float.MAX_VALUE)

            icon(createFocusedMarkerIcon(item.statusColor ?: "aaaaaa"))
            anchor(0.5f, 0.5f)
        }
        selectedMarker = mGoogleMap?.addMarker(markerOptions)
    }

    /**
     * Pushes points into the adapter and onto the map. The card buttons pass their own position,
     * and the listeners smooth-scroll one card back or forward.
     */
    private fun bindItems() {
        adapter.apply {
            items = points
            previousClickListener = {
                recycler.smoothScrollToPosition(it - 1)
            }
            nextClickListener = {
                recycler.smoothScrollToPosition(it + 1)
            }
        }


        // plotItems clears the map first, so the focused marker has to be added after it; the item
        // markers arrive later from a background job but stay beneath it by z-index.
        plotItems(points)
        if (points.isNotEmpty()) {
            btn_next_layout.visibility = View.VISIBLE
            // The first point, the card the list starts on, starts out focused.
            addFocusedMarker(points.first())

        }
        // The next button is shown only when a second card exists; a single point hides it.
        if (points.size > 1) {
            btn_next_layout.visibility = View.VISIBLE
        } else {
            btn_next_layout.visibility = View.GONE
        }
    }

    /**
     * The MapView fills its parent inside the layout container named mapView; onCreate must be
     * forwarded before the async map request, whose callback goes to onMapReady.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mMapView = MapView(context)
        mMapView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mMapView.apply {
            mapView.addView(this)
            onCreate(savedInstanceState)
            getExtendedMapAsync { googleMap -> this@HistoryResultFragment.onMapReady(googleMap) }
        }
    }


    /**
     * Renders the arrow layout, rotated by heading degrees and stretched to twice its width, into
     * a bitmap for a route marker; returns null once the fragment has no context.
     */
    private fun createArrowIcon(heading: Double): BitmapDescriptor? {
        return if (context != null) {
            val mMarkerView = LayoutInflater.from(requireContext()).inflate(R.layout.view_item_history_arrow, null) as FrameLayout
            mMarkerView.findViewById<ImageView>(R.id.arrow).rotation = heading.toFloat()
            mMarkerView.findViewById<ImageView>(R.id.arrow).scaleX = 2f
            BitmapDescriptorFactory.fromBitmap(mMarkerView.toBitmap())
        } else null
    }

    /**
     * Tints the layout's solid part with the "#"-prefixed color, SRC_IN keeping its shape but
     * replacing its color, then renders it to a bitmap; an unparsable string makes parseColor
     * throw.
     */
    private fun createMarkerIcon(colorString: String): BitmapDescriptor? {

        return if (context != null) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_item_history_marker, null) as FrameLayout
            view.solid.setColorFilter(Color.parseColor("#$colorString"), PorterDuff.Mode.SRC_IN)
            BitmapDescriptorFactory.fromBitmap(view.toBitmap())
        } else null
    }

    /**
     * Same steps as createMarkerIcon with the focused layout; used by addFocusedMarker.
     */
    private fun createFocusedMarkerIcon(colorString: String): BitmapDescriptor? {
        return if (context != null) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_item_history_marker_focused, null) as FrameLayout
            view.solid.setColorFilter(Color.parseColor("#$colorString"), PorterDuff.Mode.SRC_IN)
            BitmapDescriptorFactory.fromBitmap(view.toBitmap())
        } else null
    }

    /**
     * Styles the three selector buttons from mapType: the active one gets a black background and
     * bold label, the other two white and normal. Labels stay black in every branch, and a mapType
     * outside these three changes nothing.
     */
    private fun refreshMapTypeButtons() {
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                btn_map_standard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_standard.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_standard.setTypeface(null, Typeface.BOLD)
                btn_map_satellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv_map_satellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_satellite.setTypeface(null, Typeface.NORMAL)
                btn_map_rilievi.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv_map_rilievi.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_rilievi.setTypeface(null, Typeface.NORMAL)
            }
            GoogleMap.MAP_TYPE_SATELLITE -> {
                btn_map_satellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_satellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_satellite.setTypeface(null, Typeface.BOLD)
                btn_map_standard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv_map_standard.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_standard.setTypeface(null, Typeface.NORMAL)
                btn_map_rilievi.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv_map_rilievi.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_rilievi.setTypeface(null, Typeface.NORMAL)
            }
            GoogleMap.MAP_TYPE_TERRAIN -> {
                btn_map_rilievi.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_rilievi.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_rilievi.setTypeface(null, Typeface.BOLD)
                btn_map_satellite.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv_map_satellite.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_satellite.setTypeface(null, Typeface.NORMAL)
                btn_map_standard.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv_map_standard.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                tv_map_standard.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Each choice writes mapType before applying it to the map, so a choice made before the map is
     * ready is still applied in onMapReady.
     */
    private fun setupMapTypeSelector() {
        refreshMapTypeButtons()

        btn_select_map_type.clicks {
            container_map_type.visibility = View.VISIBLE
        }
        btn_close_map_type.clicks {
            container_map_type.visibility = View.GONE
        }
        btn_map_satellite.clicks {
            mapType = GoogleMap.MAP_TYPE_SATELLITE
            mGoogleMap?.mapType = mapType
            refreshMapTypeButtons()
        }
        btn_map_standard.clicks {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            mGoogleMap?.mapType = mapType
            refreshMapTypeButtons()
        }
        btn_map_rilievi.clicks {
            mapType = GoogleMap.MAP_TYPE_TERRAIN
            mGoogleMap?.mapType = mapType
            refreshMapTypeButtons()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_history_result, container, false)
    }

    /**
     * The MapView needs these fragment lifecycle events forwarded; mMapView is assigned only once
     * onViewCreated has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap

        // Wipes anything already on the map. Content comes back only through plotItems and
        // drawRoute calls, the first of them below when the report is already here.
        mGoogleMap?.clear()
        // Reapplies the chosen map type, then turns off the built-in buttons and the rotate and
        // tilt gestures.
        mGoogleMap?.mapType = mapType
        mGoogleMap?.uiSettings?.isMyLocationButtonEnabled = false
        mGoogleMap?.uiSettings?.isMapToolbarEnabled = false
        mGoogleMap?.uiSettings?.isZoomControlsEnabled = false
        mGoogleMap?.uiSettings?.isCompassEnabled = false
        mGoogleMap?.uiSettings?.isRotateGesturesEnabled = false
        mGoogleMap?.uiSettings?.isTiltGesturesEnabled = false
        mGoogleMap?.uiSettings
        // Styles the map from a JSON style resource in res/raw.
        mGoogleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style))
        // A report that arrived before the map was ready is drawn now.
        if (points.isNotEmpty()) {
            fitCameraToBounds()
            bindItems()
        }
    }

    /**
     * Item markers carry their list index as title, set in plotItems, so tapping one jumps the
     * card list to it; arrow and focused markers have no title and are ignored. Returning true
     * consumes the click, so the map skips its default marker behavior.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (!marker?.title.isNullOrBlank()) {
            recycler.scrollToPosition(marker?.title?.toInt() ?: 0)
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden because the list starts on the first card.
        btn_previous_layout.visibility = View.GONE

        initMap(savedInstanceState)


        adapter = HistoryDetailsAdapter()
        // PagerSnapHelper makes the list settle on one card at a time.
        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        recycler.adapter = adapter
        recycler.attachSnapHelperWithListener(snapHelper, SnapPositionScrollListener.SnapNotifyMode.NOTIFY_ON_SCROLL, object : SnapPositionScrollListener.SnapPositionListener {
            // With five cards, snapping to 4 smooth-scrolls there, zooms the camera to point 4 at
            // level 18, re-creates the focused marker on it, shows previous and hides next because
            // items.size - 1 == 4.
            override fun onSnapPositionChanged(position: Int) {
                // The first snap notification is skipped
                if (ignoreScroll) {
                    ignoreScroll = false
                    return
                }
                recycler.smoothScrollToPosition(position)
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(points[position].position.toLatLng(), 18f))
                selectedMarker?.remove()
                addFocusedMarker(points[position])
                if (position == 0)
                    btn_previous_layout.visibility = View.INVISIBLE
                else
                    btn_previous_layout.visibility = View.VISIBLE
                if (adapter.items.size - 1 == position)
                    btn_next_layout.visibility = View.INVISIBLE
                else
                    btn_next_layout.visibility = View.VISIBLE
            }
        })
        // bind must follow this line because it reads historyViewModel.
        historyViewModel = ViewModelProviders.of(this, viewModelFactory)[HistoryReportViewModel::class.java]
        bind()
        setupMapTypeSelector()

        btn_history_zoom.clicks {
            fitCameraToBounds()
        }

        // Local flag captured by the click lambda, starting false.
        var isTrackingOn = false

        // The value before flipping is passed: the first click sends false, which draws the route;
        // the next sends true, which removes it.
        btn_tracking.setOnClickListener {
            updateTrackingButton(isTrackingOn)
            isTrackingOn = !isTrackingOn
        }
    }

    /**
     * Draws a black 3 px polyline at z 1 through points in list order and an arrow marker between
     * each consecutive pair, so n points give n-1 arrows. Needs a context and a ready map.
     */
    private fun drawRoute() {
        val context = context!!

        val polyLineOptions = PolylineOptions()
        polyLineOptions.color(ContextCompat.getColor(context, R.color.black))
        polyLineOptions.width(3f)
        polyLineOptions.zIndex(1f)

        var previousPoint: EquipmentGeometryUiModel? = null

        for (point in points) {
            polyLineOptions.add(point.position.toLatLng())

            if (previousPoint != null) {
                // Direction arrow halfway between two consecutive points
                val markerOptions = MarkerOptions()
                        .position(LatLng(((point.position.coordinates[1] + previousPoint.coordinates[1]) / 2.0), ((point.position.coordinates[0] + previousPoint.coordinates[0]) / 2.0)))
                        .apply {
                            // Heading runs from the previous to the current point in degrees
                            // clockwise from north, and 90 is added to the arrow's rotation.
                            // Points (45.0, 9.0) then (45.0, 10.0) put the arrow at the midpoint
                            // (45.0, 9.5), averaging coordinates[1] as latitude and [0] as
                            // longitude, with heading near 90 and rotation near 180.
                            val headingInDegrees = SphericalUtil.computeHeading(previousPoint!!.toLatLng(), point.position.toLatLng())
                            icon(createArrowIcon(headingInDegrees + 90))
                            anchor(0.5f, 0.5f)
                            zIndex(1f)
                        }
                // Kept in markers so hiding the route can remove each arrow.
                markers?.add(mGoogleMap!!.addMarker(markerOptions))
            }
            previousPoint = point.position
        }

        routePolyline = mGoogleMap?.addPolyline(polyLineOptions)
    }

    /**
     * One flag picks both the button look and the action: false gives a white tint on the primary
     * background and draws the route, true gives a black tint and removes arrows and line.
     */
    private fun updateTrackingButton(isTrackingOn: Boolean) {
        btn_tracking.setColorFilter(ContextCompat.getColor(context!!, if (isTrackingOn) R.color.black else R.color.white), PorterDuff.Mode.SRC_IN)
        btn_tracking.background = ContextCompat.getDrawable(context!!, if (isTrackingOn) R.drawable.map_button_selector else R.drawable.map_button_primarycolor_selector)

        if (!isTrackingOn) {
            drawRoute()
        } else {
            // The list is emptied after removal so the next drawRoute starts from an empty set.
            markers?.forEach { it.remove() }
            markers?.clear()
            routePolyline?.remove()
        }
    }

    /**
     * Clears all map content, including route and focused marker, then adds one marker per item.
     * Options are built on an io thread and added on the main thread; the index title links each
     * marker back to its card.
     */
    fun plotItems(items: List<HistoryItemUiModel>) {
        mGoogleMap?.clear()
        mGoogleMap?.setOnMarkerClickListener(this)

        try {
            // A marker job still in progress makes this call return without starting another.
            if (mapDisposable != null && !(mapDisposable!!.isDisposed))
                return
            mapDisposable = Observable
                    .fromIterable(items)
                    .map { createMarkerOptions(it) }
                    .toList().toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { markerOptions ->
                        for (i in markerOptions.indices) {
                            // The index is stored as a string and parsed back in onMarkerClick.
                            markerOptions[i].title(i.toString())
                            markerOptions[i].anchor(0.5f, 0.5f)
                            // z 5 keeps item markers above the route and arrows at z 1.
                            markerOptions[i].zIndex(5f)
                            mGoogleMap?.addMarker(markerOptions[i])
                        }
                    }
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the date range, registers both observers, then loadEquipmentInfo starts the chain:
     * each equipment info emission requests the report. Success stores bounding box and points,
     * fits the camera and binds; error decides the empty state from the points already held.
     */
    private fun bind() {
        val from = arguments?.getSerializable("EXTRA_FROM") as DateTime
        val to = arguments?.getSerializable("EXTRA_TO") as DateTime
        observe(historyViewModel.equipmentInfoState) {
            if (arguments != null) historyViewModel.loadHistoryReport(from, to)
            // Title is the last equipment's unit name, blank when null, followed by the translated
            // history label in lower case; an empty list uses the label alone.
            if (it.isNotEmpty()) (activity as ToolbarActivity).setToolbarTitle("${it.last().unitName ?: ""} ${Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_history)).toLowerCase()}")
            else (activity as ToolbarActivity).setToolbarTitle(Vocabulary.getTranslation(context!!, getString(R.string.vocabulary_history)).toLowerCase())
        }
        // pair.first is the bounding box and pair.second the points; the empty state is decided
        // before binding.
        observe(historyViewModel.historyReportState, success = { pair ->
            points = pair.second
            showEmptyState(points.isEmpty())
            boundingBox = pair.first
            fitCameraToBounds()
            bindItems()
        }, error = {
            showEmptyState(points.isEmpty())
            activity?.let { a -> ErrorHandler.handle(a, it, navigator) }
        }, loading = { handleLoadingState(it) })

        historyViewModel.loadEquipmentInfo()
    }

    /**
     * An empty report hides the list and both arrow buttons; otherwise only list and empty view
     * toggle, leaving arrow visibility to bindItems and the snap listener.
     */
    private fun showEmptyState(show: Boolean) {
        if (show) {
            recycler.visibility = View.GONE
            btn_next_layout.visibility = View.GONE
            btn_previous_layout.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            recycler.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending marker job from adding markers once the view is gone.
        mapDisposable?.dispose()
    }

    /**
     * Argument keys; bind reads the same strings as literals.
     */
    companion object {
        val tagFragmentKey = "TAG_FRAGMENT_HISTORY_RESULT"
        val extraFromKey = "EXTRA_FROM"
        val extraToKey = "EXTRA_TO"
        val extraEquipKey = "EXTRA_EQUIP"

        /**
         * Fills the given instance's arguments with the date range and equipment array, then
         * returns it; bind casts both dates to DateTime.
         */
        fun newInstance(fragment: HistoryResultFragment, from: DateTime, to: DateTime, equipment: Array<EquipmentInfo>) = fragment.apply {
            arguments = Bundle().apply {
                putSerializable(extraFromKey, from)
                putSerializable(extraToKey, to)
                putSerializable(extraEquipKey, equipment)
            }
        }
    }
}
