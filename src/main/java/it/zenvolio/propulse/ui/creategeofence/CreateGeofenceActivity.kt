/*
 * Lets the user draw a geofence, either a circle or a polygon, on a map that also shows equipment
 * markers for the visible area, and then passes the drawn shape on to a form screen. Map and
 * marker taps go to CreateGeofenceViewModel; each change of its shapeState redraws the shape, and
 * its selectedShape switches the panels and locks or unlocks map gestures. Each camera change asks
 * MapViewModel for equipment inside the visible bounds at a clamped zoom, and the equipments it
 * emits feed showEquipmentMarkers, which builds marker icons off the main thread. resetDrawing
 * runs on every resume and from each cancel button, normally clearing the map and reloading
 * markers. A RESULT_OK from the form closes this screen.
 */
package it.zenvolio.propulse.ui.creategeofence

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.androidmapsextensions.Circle
import com.androidmapsextensions.CircleOptions
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.MapView
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.OnMapReadyCallback
import com.androidmapsextensions.Polygon
import com.androidmapsextensions.PolygonOptions
import com.androidmapsextensions.Polyline
import com.androidmapsextensions.PolylineOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.ui.IconGenerator

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.ui.clicks
import app.arch.livedata.observer.observe

import java.math.RoundingMode
import java.text.DecimalFormat

import it.zenvolio.propulse.R
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.GeofenceShapeType
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.model.PropertiesUiModel
import it.zenvolio.propulse.navigation.Navigator
import it.zenvolio.propulse.ui.base.activities.BaseActivity
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.ui.home.map.MapViewModel
import it.zenvolio.propulse.util.drawableId
import it.zenvolio.propulse.util.toBitmap
import it.zenvolio.propulse.util.toLatLng

import kotlinx.android.synthetic.main.activity_create_geofence.*
import kotlinx.android.synthetic.main.view_item_marker.view.*

class CreateGeofenceActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {
    // Compared against the request code in onRequestPermissionsResult; results with other codes
    // are ignored there.
    private val permissionRequestCode = 335
    // Request code given to the geofence form; onActivityResult finishes this screen only when
    // this code comes back with RESULT_OK.
    private val resultRequestCode = 3353
    private lateinit var createViewModel: CreateGeofenceViewModel
    private lateinit var mapViewModel: MapViewModel

    private lateinit var mapView: MapView

    // Null until onMapReady runs, so most map access here goes through safe calls.
    private var googleMap: GoogleMap? = null

    // The in-progress polygon outline. It is removed and rebuilt on every shapeState change, and
    // it is nulled on reset.
    private var polyline: Polyline? = null

    private var polygon: Polygon? = null

    // Stays non-null once the first CIRCLE state has drawn it. Later states only change its
    // radius, until resetDrawing nulls it.
    private var circle: Circle? = null

    // Drives which map-type button updateMapTypeButtons highlights, and is copied to the map on
    // each map-type click.
    private var mapType = GoogleMap.MAP_TYPE_NORMAL

    // Assigned by the equipments observer. onMarkerClick and the marker listener read it, so
    // equipment must have arrived before a marker is tapped.
    private lateinit var equipments: List<EquipmentUiModel>
    // Equipment markers currently on the map. showEquipmentMarkers swaps in a new list and removes
    // the old markers after the new batch is added.
    private var markers: MutableList<Marker> = ArrayList()

    // Upper bound in metres for the seek bar radius. disableMapGestures replaces it with half the
    // visible width at the moment a shape is chosen.
    private var maxRadius = 20.0

    private var subscription: Disposable? = null

    // Set when location permission is denied, so that the next resetDrawing skips clearing the map
    // and reloading equipment, once.
    private var permissionDenied = false
    // When true, the next seek bar progress change is swallowed instead of being sent to the view
    // model as a radius.
    private var seekBarSuppressed = false
    // False until the first marker batch or the post-permission delay calls finishLoading, which
    // re-enables the create buttons.
    private var loadingComplete = false
    // Set just before the camera is panned to a new circle centre, so the resulting camera change
    // does not trigger an equipment reload.
    private var skipCameraChange = false

    companion object Launcher {
        /**
         * An empty fenceId means no existing geofence. The confirm button reads the extra back,
         * using an empty string when it is absent.
         */
        fun newIntent(context: Context, fenceId: String = ""): Intent {
            return Intent(context, CreateGeofenceActivity::class.java).putExtra(Navigator.EXTRA_GEOFENCE_ID, fenceId)
        }
    }


    // The default zoom is read from the current camera when the call is made, so by default the
    // camera only pans. The callback runs only when the 200 ms animation finishes; a cancelled
    // animation skips it.
    private fun animateCameraTo(latLng: LatLng, zoom: Float = googleMap?.cameraPosition!!.zoom, callback: () -> Unit = {}) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 200, object : GoogleMap.CancelableCallback{
            override fun onFinish() {
                callback()
            }

            override fun onCancel() {

            }

        })
    }

    // Returns the screen to its no-shape state. Clearing the map also removes every equipment
    // marker, so onCameraChange is called right away to request them again. The flag toggles are
    // consumed once: a pending permissionDenied skips the clear, and a pending skipCameraChange
    // makes that onCameraChange call do nothing.
    private fun resetDrawing() {
        enableMapGestures()
        if (permissionDenied) {
            permissionDenied = false
        } else {
            loadingComplete = false
            googleMap?.clear()
            // A null camera position is allowed here; onCameraChange then uses zoom 2.
            onCameraChange(googleMap?.cameraPosition)
        }
        createViewModel.reset()
        circle = null
        polygon = null
        polyline = null

        // Setting progress fires onProgressChanged, which sends a radius to the view model unless
        // seekBarSuppressed is set.
        seekbar.progress = 0
        radius.text = getString(R.string.radius_distance, "0")
    }

    // The title is the key that findEquipmentById later matches: the asset id for a single marker,
    // or the cluster id as text for any other element.
    private fun createMarkerOptions(equipment: EquipmentUiModel): MarkerOptions {
        val markerOptions = MarkerOptions()
                .position(LatLng(equipment.geometry.coordinates[1], equipment.geometry.coordinates[0]))
        if (equipment.properties.type == PropertiesUiModel.ElementType.MARKER) {
            markerOptions.title(equipment.properties.assetId)
        } else {
            markerOptions.title("${equipment.properties.clusterId}")
        }

        // If building the icon throws, for example because the colour string cannot be parsed, the
        // marker is still returned and keeps the map's default icon.
        try {
            markerOptions
                    .icon(createMarkerIcon(equipment))
        } catch (e: Exception) {

        }

        return markerOptions
    }

    private fun setCreateButtonsEnabled(enabled: Boolean) {
        btn_create_polygon.isEnabled = enabled
        btn_create_circle.isEnabled = enabled
    }

    private fun hideLocationButton() {
        // Any failure to find the button is swallowed, so the my-location layer stays enabled with
        // its button still showing.
        try {
            // The my-location button is reached through the map view's internal child ids
            val locationButton = (mapView.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(Integer.parseInt("2"))
            locationButton.visibility = android.view.View.GONE
        } catch (e: Exception) {
        }

    }

    // Ends the loading state shown after a permission grant, and also the first load of equipment
    // markers.
    private fun finishLoading() {
        geofence_progress_bar.visibility  = View.GONE
        setCreateButtonsEnabled(true)
        loadingComplete = true
    }

    // The MapView is created in code and placed into the map_view container. Lifecycle calls are
    // forwarded to it from onCreate, onResume, onPause, onLowMemory and onDestroy.
    private fun initMapView(savedInstanceState: Bundle?) {
        mapView = MapView(this)

        mapView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        map_view.addView(mapView)
        mapView.onCreate(savedInstanceState)
        // Map setup and the shape observers all wait for this callback.
        mapView.getExtendedMapAsync { onMapReady(it) }
    }

    // Renders a layout into a bitmap for each equipment. A single marker gets its image scaled and
    // a pin stroke in its own colour; a cluster or group gets its count. Any other type returns
    // null.
    private fun createMarkerIcon(equipment: EquipmentUiModel): BitmapDescriptor? {
        return when (equipment.properties.type) {
            PropertiesUiModel.ElementType.MARKER -> {
                val view: FrameLayout = LayoutInflater.from(this).inflate(R.layout.view_item_marker, null) as FrameLayout

                // Falls back to icon_wolf_general when the image name resolves to no drawable.
                val originalBitmap = BitmapFactory.decodeResource(resources, drawableId(equipment.properties.image, this, R.drawable.icon_wolf_general))
                val density = resources.displayMetrics.density
                val factor = 0.5f
                // Scales by screen density times 0.5; for example, a 64 px bitmap at density 3.0
                // becomes 96 px.
                val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, (originalBitmap.width * density * factor).toInt(), (originalBitmap.height * density * factor).toInt(), true)
                view.image.setImageBitmap(scaledBitmap)

                // The colour property is stored without the leading hash, which is added here
                // before parsing.
                view.equipment_pin.setStroke(Color.parseColor("#${equipment.properties.color}"))

                BitmapDescriptorFactory.fromBitmap(view.toBitmap())
            }
            PropertiesUiModel.ElementType.CLUSTER,
            PropertiesUiModel.ElementType.GROUP -> {
                val view: FrameLayout = LayoutInflater.from(this).inflate(R.layout.view_item_cluster, null) as FrameLayout
                val text = view.findViewById<VocabularyTextView>(R.id.amu_text)
                text.text = equipment.properties.count.toString()
                BitmapDescriptorFactory.fromBitmap(view.toBitmap())
            }
            else -> {
                null
            }
        }
    }

    // Locks the map while a shape is being drawn, so taps become drawing points and the view stays
    // fixed. It also records the radius limit used by the seek bar.
    private fun disableMapGestures() {
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap?.uiSettings?.isTiltGesturesEnabled = false

        // Measures from the centre of the visible region east to its right edge, along the centre
        // latitude, which gives half the visible width in metres.
        googleMap?.projection?.visibleRegion?.latLngBounds?.let{bounds ->
            val center = LatLng(bounds.center.latitude, bounds.northeast.longitude)
            val radius = FloatArray(1)
            Location.distanceBetween(center.latitude, center.longitude, bounds.center.latitude, bounds.center.longitude, radius)
            maxRadius = radius[0].toDouble()
        }
    }

    private fun updateMapTypeButtons() {
        val black = ContextCompat.getColor(this@CreateGeofenceActivity, R.color.black)
        val white = ContextCompat.getColor(this@CreateGeofenceActivity, R.color.white)
        // The selected type gets a black button and a bold label; the other two get a white button
        // and a normal label. Any other map type leaves the buttons as they are.
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                btn_map_standard.setBackgroundColor(black)
                tv_map_standard.setTextColor(black)
                tv_map_standard.setTypeface(null, Typeface.BOLD)
                btn_map_satellite.setBackgroundColor(white)
                tv_map_satellite.setTextColor(black)
                tv_map_satellite.setTypeface(null, Typeface.NORMAL)
                btn_map_rilievi.setBackgroundColor(white)
                tv_map_rilievi.setTextColor(black)
                tv_map_rilievi.setTypeface(null, Typeface.NORMAL)
            }
            GoogleMap.MAP_TYPE_SATELLITE -> {
                btn_map_satellite.setBackgroundColor(black)
                tv_map_satellite.setTextColor(black)
                tv_map_satellite.setTypeface(null, Typeface.BOLD)
                btn_map_standard.setBackgroundColor(white)
                tv_map_standard.setTextColor(black)
                tv_map_standard.setTypeface(null, Typeface.NORMAL)
                btn_map_rilievi.setBackgroundColor(white)
                tv_map_rilievi.setTextColor(black)
                tv_map_rilievi.setTypeface(null, Typeface.NORMAL)
            }
            GoogleMap.MAP_TYPE_TERRAIN -> {
                btn_map_rilievi.setBackgroundColor(black)
                tv_map_rilievi.setTextColor(black)
                tv_map_rilievi.setTypeface(null, Typeface.BOLD)
                btn_map_satellite.setBackgroundColor(white)
                tv_map_satellite.setTextColor(black)
                tv_map_satellite.setTypeface(null, Typeface.NORMAL)
                btn_map_standard.setBackgroundColor(white)
                tv_map_standard.setTextColor(black)
                tv_map_standard.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    private fun setupClickListeners() {
        btn_cancel_shape.isEnabled = true
        btn_cancel_polygon.isEnabled = true
        btn_cancel_circle.isEnabled = true
        btn_create_circle.clicks {
            createViewModel.selectedShape.value = GeofenceShapeType.CIRCLE
        }

        btn_create_polygon.clicks {
            createViewModel.selectedShape.value = GeofenceShapeType.POLYGON
        }

        btn_cancel_circle.clicks {
            resetDrawing()
        }

        btn_cancel_polygon.clicks {
            resetDrawing()
        }

        // Unlike the other two cancel buttons, this one also marks the progress reset so it does
        // not produce a radius.
        btn_cancel_shape.clicks {
            // At zero the reset fires no progress change, so there is nothing to swallow.
            seekBarSuppressed = seekbar.progress != 0
            resetDrawing()
        }


        // Sends the current shape state, the request code and the geofence id (empty when none) to
        // the form. A shape must have been set, since the value is asserted non-null.
        btn_confirm_shape.clicks {

            createViewModel.shapeState.value!!.apply {
                navigator.openGeofenceForm(this@CreateGeofenceActivity, this, resultRequestCode, intent.getStringExtra(Navigator.EXTRA_GEOFENCE_ID) ?: "")
            }
        }

        close.clicks {
            onBackPressed()
        }

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progressValue: Int, fromUser: Boolean) {

                // Consumes exactly one change, the one caused by resetDrawing setting progress
                // back to zero, so no radius reaches the view model after the reset.
                if (seekBarSuppressed) {
                    seekBarSuppressed = false
                } else {
                    // Scales progress by maxRadius over 1000 with a floor of 10 m. For example,
                    // with maxRadius 4000 a progress of 250 gives 1000 m, while a progress of 2
                    // gives 8 m and is raised to 10 m.
                    val radius = (progressValue.toDouble() * maxRadius / 1000).let {radiusTest -> if (radiusTest < 10) 10.0 else radiusTest}
                    createViewModel.updateCircleRadius(radius)

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Choosing a shape shows its hint and locks the gestures, which also fixes maxRadius. A
        // null shape, after a reset, brings back the chooser and unlocks the map.
        createViewModel.selectedShape.observe(this, Observer {
            when (it) {
                GeofenceShapeType.CIRCLE -> {
                    showCircleHint()
                    disableMapGestures()
                }
                GeofenceShapeType.POLYGON -> {
                    showPolygonHint()
                    disableMapGestures()
                }
                null -> {
                    showShapeChooser()
                    enableMapGestures()
                }

            }

        })
    }

    private fun showShapeChooser() {
        create_geofence_toolbar.visibility = View.VISIBLE
        ll_chose_shape.visibility = View.VISIBLE
        ll_circle_hint.visibility = View.GONE
        ll_polygon_hint.visibility = View.GONE
        ll_confirm_shape.visibility = View.GONE
        ll_circle_radius.visibility = View.GONE
    }

    // Paints the initial selection first. The map-type clicks assert that the map is ready.
    private fun setupMapTypeListeners() {
        updateMapTypeButtons()
        button_select_map_type.clicks {
            container_map_type.visibility = View.VISIBLE
        }
        btn_close_map_type.clicks {
            container_map_type.visibility = View.GONE
        }
        btn_map_satellite.clicks {
            mapType  = GoogleMap.MAP_TYPE_SATELLITE
            googleMap!!.mapType = mapType
            updateMapTypeButtons()
        }
        btn_map_standard.clicks {
            mapType  = GoogleMap.MAP_TYPE_NORMAL
            googleMap!!.mapType = mapType
            updateMapTypeButtons()
        }
        btn_map_rilievi.clicks {
            mapType  = GoogleMap.MAP_TYPE_TERRAIN
            googleMap!!.mapType = mapType
            updateMapTypeButtons()
        }
    }

    // Shows the instruction for placing a circle and keeps the shape buttons visible; the radius
    // and confirm panels stay hidden until a centre exists.
    private fun showCircleHint() {
        create_geofence_toolbar.visibility = View.GONE
        ll_chose_shape.visibility = View.GONE
        ll_circle_hint.visibility = View.VISIBLE
        ll_polygon_hint.visibility = View.GONE
        ll_circle_radius.visibility = View.GONE
        ll_confirm_shape.visibility = View.GONE
        ll_button_chooser.visibility = View.VISIBLE
    }

    // Used once a polygon is finished; there is no radius panel, only confirm.
    private fun showConfirmPanel() {
        create_geofence_toolbar.visibility = View.GONE
        ll_chose_shape.visibility = View.GONE
        ll_circle_hint.visibility = View.GONE
        ll_polygon_hint.visibility = View.GONE
        ll_confirm_shape.visibility = View.VISIBLE
        ll_button_chooser.visibility = View.GONE
    }

    // Used for every circle state, so the radius bar and confirm button appear as soon as a centre
    // is placed.
    private fun showRadiusPanel() {
        create_geofence_toolbar.visibility = View.GONE
        ll_chose_shape.visibility = View.GONE
        ll_circle_hint.visibility = View.GONE
        ll_polygon_hint.visibility = View.GONE
        ll_circle_radius.visibility = View.VISIBLE
        ll_confirm_shape.visibility = View.VISIBLE
        ll_button_chooser.visibility = View.GONE
    }

    private fun showPolygonHint() {
        create_geofence_toolbar.visibility = View.GONE
        ll_chose_shape.visibility = View.GONE
        ll_circle_hint.visibility = View.GONE
        ll_polygon_hint.visibility = View.VISIBLE
        ll_circle_radius.visibility = View.GONE
        ll_confirm_shape.visibility = View.GONE
        ll_button_chooser.visibility = View.VISIBLE
    }

    // The form returns RESULT_OK once it has handled the geofence, and this drawing screen then
    // closes as well.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == resultRequestCode && resultCode == Activity.RESULT_OK)
            finish()
    }

    private fun enableMapGestures() {
        googleMap?.uiSettings?.isZoomGesturesEnabled = true
        googleMap?.uiSettings?.isScrollGesturesEnabled = true
        googleMap?.uiSettings?.isRotateGesturesEnabled = true
        googleMap?.uiSettings?.isTiltGesturesEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_geofence)

        // Both view models come from the same factory provided by BaseActivity and are scoped to
        // this activity.
        createViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateGeofenceViewModel::class.java)
        mapViewModel = ViewModelProviders.of(this, viewModelFactory).get(MapViewModel::class.java)

        val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        initMapView(savedInstanceState)
        setupClickListeners()
        setupMapTypeListeners()

        // Index 0 of each corner is read as longitude and index 1 as latitude. The southwest point
        // takes the bottom-right latitude and top-left longitude, and the northeast point the
        // other two. A box with an empty corner list is ignored.
        observe(mapViewModel.boundingBox, {
            Log.e("BoundingBox", it.toString())
            if (!it.topLeftCorners.isEmpty() && !it.bottomRightCorners.isEmpty()) {
                val bounds = LatLngBounds(LatLng(it.bottomRightCorners[1], it.topLeftCorners[0]), LatLng(it.topLeftCorners[1], it.bottomRightCorners[0]))

                // A padding of 0 fits the bounds to the edge of the map view. Before the map is
                // ready the call does nothing.
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }
        })


        observe(mapViewModel.equipments, { e ->
            equipments = e
            // An empty list leaves the existing markers on the map, because only
            // showEquipmentMarkers removes them.
            if (!e.isEmpty()) {
                    showEquipmentMarkers(e)
            }
        })

    }

    // Only a single-equipment marker gets a zoom; clusters and groups are found but nothing
    // happens. Returning true stops the map's default marker behaviour.
    override fun onMarkerClick(marker: com.androidmapsextensions.Marker): Boolean {

        findEquipmentById(marker.title ?: "", equipments)?.also {
            Log.e("MarkerType", it.properties.type.toString())
            when (it.properties.type) {
                PropertiesUiModel.ElementType.MARKER -> {
                    animateCameraTo(marker.position, it.properties.zoomTo.toFloat())
                }
            }
        }
        return true
    }


    // Returns the first element, in list order, whose asset id matches while it is a single
    // marker, or whose cluster id as text matches whatever its type. Returns null when nothing
    // matches.
    fun findEquipmentById(assetId: String, equipment: List<EquipmentUiModel>) : EquipmentUiModel? {
        for(i in equipment.indices){
            equipment[i].properties.apply {
                if ((type == PropertiesUiModel.ElementType.MARKER && this.assetId == assetId || "$clusterId" == assetId)) {
                    return equipment[i]
                }
            }
        }

        Log.e("GetUnitById", assetId)
        return null
    }
    override fun onMapReady(googleMap: GoogleMap) {
        // Asks for the starting bounding box; its observer animates the camera once the map has
        // been assigned on the next line.
        mapViewModel.loadInitialBoundingBox()
        this.googleMap = googleMap
        googleMap.clear()
        // Every marker tap is passed to the view model as a map tap at the marker's position and
        // screen point, so drawn pins and equipment markers can serve as drawing points. Only when
        // no polyline and no circle exist does a single-equipment marker also zoom the camera.
        // Returning true suppresses the default info window and centring.
        googleMap.setOnMarkerClickListener {
            val latLng = it.position
            if (polyline != null && latLng == polyline!!.points[0]) {
                createViewModel.onMapClick(latLng, googleMap.projection!!.toScreenLocation(latLng))
            } else {
                createViewModel.onMapClick(latLng, googleMap.projection!!.toScreenLocation(latLng))
                if (polyline == null && circle == null) {
                    findEquipmentById(it.title ?: "", equipments)?.also {
                        Log.e("MarkerType", it.properties.type.toString())
                        when (it.properties.type) {
                            PropertiesUiModel.ElementType.MARKER -> {
                                animateCameraTo(latLng, it.properties.zoomTo.toFloat())
                            }
                        }
                    }

                }
            }
            true
        }

        googleMap.setOnMapClickListener {
            // Screen coordinates are passed along with the geographic point.
            createViewModel.onMapClick(it, googleMap.projection!!.toScreenLocation(it))
        }

        // Each state change removes the previous outline or polygon and redraws it from the state.
        // Pin markers added here stay on the map until the next googleMap.clear in resetDrawing.
        createViewModel.shapeState.observe(this, Observer {
            polyline?.remove()
            polygon?.remove()
            if (it == null) return@Observer
            when (it.shapeType) {
                GeofenceShapeType.CIRCLE -> {
                    showRadiusPanel()
                    // The first circle state creates a 10 m circle with a centre pin and pans
                    // there. Later states only resize it.
                    if (circle == null) {
                        val circleOptions = CircleOptions()
                        radius.text = "10 m"
                        circleOptions.radius(10.0)
                        circleOptions.center(LatLng(it.circleLatitude, it.circleLongitude))
                        circleOptions.fillColor(ContextCompat.getColor(
                                this@CreateGeofenceActivity,
                                R.color.colorGeofenceFill))
                        circleOptions.strokeColor(ContextCompat.getColor(
                                this@CreateGeofenceActivity,
                                R.color.colorGeofenceStroke))
                        circle = googleMap.addCircle(circleOptions)
                        googleMap.addMarker(MarkerOptions().position(LatLng(it.circleLatitude, it.circleLongitude)).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_point_geofence)))
                        // Must be set before animateCamera so that the camera change caused by the
                        // pan is ignored.
                        skipCameraChange = true
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.circleLatitude, it.circleLongitude)))


                    } else {
                        // Keeps the 10 m floor also for radii coming from the view model.
                        val radius = Math.max(10.0, it.circleRadius)
                        circle!!.setRadius(radius)
                        val decimalFormat = DecimalFormat("##.#")
                        decimalFormat.roundingMode = RoundingMode.DOWN

                        // Above 1000 the value is divided by 1000 and cut to one decimal, so
                        // 2567.9 shows as 2.5. Otherwise it is cut to a whole number, so 345.9
                        // shows as 345.
                        if (radius > 1000) {
                            val truncateRadiusText = decimalFormat.format(radius / 1000)
                            this@CreateGeofenceActivity.radius.text = getString(R.string.radius_distance, truncateRadiusText)
                        } else {
                            val decimalFormatInt = DecimalFormat("##")
                            decimalFormatInt.roundingMode = RoundingMode.DOWN
                            val truncateRadiusText = decimalFormatInt.format(radius)
                            this@CreateGeofenceActivity.radius.text = getString(R.string.radius_distance_meter, truncateRadiusText)
                        }

                    }
                }
                GeofenceShapeType.POLYGON -> {

                    // A finished state replaces the outline with a filled polygon and moves to
                    // confirmation. An unfinished one draws the open outline with a pin on the
                    // latest point.
                    if (it.finished) {
                        showConfirmPanel()
                        val polygonOptions = PolygonOptions()
                        polygonOptions.fillColor(ContextCompat.getColor(
                                this@CreateGeofenceActivity,
                                R.color.colorGeofenceFill))
                        polygonOptions.strokeColor(ContextCompat.getColor(
                                this@CreateGeofenceActivity,
                                R.color.colorGeofenceStroke))
                        it.polygon.map {latLng -> latLng.toLatLng() }.forEach { latLng -> polygonOptions.add(latLng) }
                        polygon = googleMap.addPolygon(polygonOptions)
                    } else {
                        val polylineOptions = PolylineOptions()
                        polylineOptions.color(ContextCompat.getColor(
                                this@CreateGeofenceActivity,
                                R.color.colorGeofenceStroke))
                        polylineOptions.jointType(JointType.ROUND)
                        polylineOptions.startCap(RoundCap())
                        it.polygon.map { latLng -> latLng.toLatLng()  }.forEach { latLng -> polylineOptions.add(latLng) }
                        googleMap.addMarker(MarkerOptions().position(it.polygon[it.polygon.size - 1].toLatLng()).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_point_geofence)))
                        polyline = googleMap.addPolyline(polylineOptions)
                    }
                }
            }
        })
        // The location layer is turned on only when both fine and coarse location are already
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = true
            hideLocationButton()

        }
        // Registered last, so camera changes drive equipment loading only after the listeners and
        // observers above are in place.
        googleMap.setOnCameraChangeListener(this)
    }

    // Builds marker options on the io scheduler and adds them on the main thread. The old markers
    // are removed only after the new batch is on the map. While an earlier batch is still being
    // built, the call returns without starting another.
    fun showEquipmentMarkers(equipments: List<EquipmentUiModel>) {
        val iconFactory = IconGenerator(this)
        val bounds = LatLngBounds.Builder()
        val oldMarkers = markers
        markers = mutableListOf()

        if (subscription != null && !subscription!!.isDisposed) return
        subscription = Flowable.fromIterable(equipments)
                .map {
                    createMarkerOptions(it)
                }
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it.forEach {
                        bounds.include(it.position)
                        googleMap?.apply {
                            markers.add(addMarker(it))
                        }
                    }
                    // Only the first batch ends the loading state; later batches leave the buttons
                    // as they are.
                    if (!loadingComplete) {
                        finishLoading()
                    }
                    oldMarkers.forEach {
                        it.remove()
                    }
                }
    }

    // Clamps the zoom to 1..18 after truncating it, so 19.7 becomes 18, 0.5 becomes 1 and a null
    // position becomes 2. The visible bounds are sent as southwest latitude, northeast latitude,
    // southwest longitude and northeast longitude, using 0.0 for any value that is missing.
    override fun onCameraChange(position: CameraPosition?) {
        // This flag is consumed by exactly one call, the one caused by the circle pan.
        if (skipCameraChange) {
            skipCameraChange = false
            return
        }
        val zoom = (position?.zoom?.toInt() ?: 2).let { if (it > 18) 18 else if (it < 1) 1 else it }
        val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
        val boundingBox = BoundingBox(bounds?.southwest?.latitude ?: 0.0, bounds?.northeast?.latitude ?: 0.0, bounds?.southwest?.longitude ?: 0.0, bounds?.northeast?.longitude ?: 0.0)
        mapViewModel.loadEquipments(boundingBox, zoom)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // On a grant, the create buttons stay disabled behind the progress bar for 3000 ms
            // before finishLoading runs. Any other outcome sets permissionDenied for the next
            // reset.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                googleMap?.isMyLocationEnabled = true
                geofence_progress_bar.visibility  = View.VISIBLE
                setCreateButtonsEnabled(false)
                Handler().postDelayed({
                    finishLoading()
                }, 3000)
            } else {
                permissionDenied = true
            }
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    // Every resume, including a return from the form or from a permission dialog, starts again
    // from an empty drawing.
    override fun onResume() {
        mapView.onResume()
        super.onResume()
        resetDrawing()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    // Disposing the marker subscription keeps its callback from adding markers after the map view
    // is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        mapView.onDestroy()
    }
}
