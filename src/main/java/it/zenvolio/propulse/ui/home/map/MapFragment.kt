/*
 * Shows equipment and geofences on a Google map, with a sliding panel for the selected item's
 * details. onViewCreated builds the MapView, reads the optional start equipment from arguments and
 * subscribes to MapViewModel and GeofenceViewModel. onMapReady then either zooms to that equipment
 * or asks for the initial bounding box. Every camera change calls updateVisibleBounds, which loads
 * markers for the visible region, and showEquipmentMarkers swaps in the new markers once all their
 * icons are built. Marker taps pan or zoom, then either load details for showEquipmentInfo or open
 * GroupEquipmentActivity, whose result returns through onActivityResult.
 */
package it.zenvolio.propulse.ui.home.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.product.ProductType
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.androidmapsextensions.Circle
import com.androidmapsextensions.CircleOptions
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.MapView
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.OnMapReadyCallback
import com.androidmapsextensions.Polygon
import com.androidmapsextensions.PolygonOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.ui.IconGenerator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.topcontierra.blend.R
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.GeofenceShapeType
import it.zenvolio.propulse.entity.getDateFormatter
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.ui.common.EquipmentPin
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.ui.geofence.GeofenceViewModel
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.HomeFragment
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.model.PropertiesUiModel
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.dpToPx
import it.zenvolio.propulse.util.drawableId
import it.zenvolio.propulse.util.toBitmap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    HomeFragment.MapBackHandler, HomeFragment.Refreshable {
    /**
     * Passed to requestPermissions and compared against in onRequestPermissionsResult.
     */
    private val locationPermissionRequestCode = 3358
    /**
     * Set from arguments in onViewCreated; an empty string means the fragment was opened without a
     * target equipment.
     */
    private var equipmentId: String = ""

    private lateinit var mapViewModel: MapViewModel
    private lateinit var geofenceViewModel: GeofenceViewModel

    private lateinit var mMapView: MapView
    /**
     * Null until onMapReady; most calls use ?. on it, so they do nothing before the map is ready.
     */
    private var mGoogleMap: GoogleMap? = null
    /**
     * Holds the last list delivered by mapViewModel.equipments. onMarkerClick searches it, so it
     * must be assigned before any marker tap.
     */
    private lateinit var mEquipments: List<EquipmentUiModel>

    private var initialPosition: LatLng? = null
    private var selectedEquipment: EquipmentUiModel? = null
    /**
     * These flags tell drawGeofenceShapes whether to move the camera; only geofenceResultPending
     * makes it fit the geofences.
     */
    private var equipmentResultPending = false
    private var initialEquipmentPending = false
    private var geofenceResultPending = false


    /**
     * Starts at (0,0) and then holds the latest user position from requestLocationUpdates.
     */
    private val userLocationRelay: BehaviorRelay<LatLng> = BehaviorRelay.createDefault(LatLng(0.0, 0.0))
    /**
     * Receives the bounds builder of each marker set placed by showEquipmentMarkers.
     */
    private val boundsRelay = BehaviorRelay.create<LatLngBounds.Builder>()
    private val booleanRelay = PublishRelay.create<Boolean>()
    /**
     * Map objects are kept so drawGeofenceShapes can remove them before redrawing; the options
     * lists are cleared by the geofences observer.
     */
    private val polygons = mutableListOf<Polygon>()
    private val polygonOptions = mutableListOf<PolygonOptions>()
    private val circles = mutableListOf<Circle>()
    private val circleOptions = mutableListOf<CircleOptions>()

    /**
     * Replaced by a fresh list on each showEquipmentMarkers call; the previous markers are removed
     * only after the new ones are added.
     */
    private var markers = mutableListOf<Marker>()
    /**
     * Replaced with the user's pattern by the login observer, and used for both timestamps in
     * showEquipmentInfo.
     */
    private var dateFormatPattern = "MM/dd/yyyy HH:mm:ss"

    /**
     * Kept apart from the map so onMapReady can apply the chosen type and the buttons can show
     * which type is selected.
     */
    private var mapType = GoogleMap.MAP_TYPE_NORMAL

    /**
     * Tracks the running marker build; while it is not disposed, new showEquipmentMarkers calls
     * return early.
     */
    private var markersDisposable: Disposable? = null

    val anchorPoint: Float
        get() {
            // The anchor is 35 dp plus the header height, divided by the sliding layout's height.
            // If 35.dpToPx() is 70 and the header is 130 px in a 1000 px layout, the result is
            // 0.2. This needs the fragment's view, so it is only valid while the view exists.
            val anchorHeight = 35.dpToPx() + requireView().findViewById<View>(R.id.equipmentHeader).height
            return anchorHeight / requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).height.toFloat()
        }

    private fun animateCamera(
        lng: LatLng,
        zoom: Float = mGoogleMap?.cameraPosition!!.zoom,
        onFinish: () -> Unit = NoOpAction
    ) {
        // Animates over 200 ms. The default zoom reads the current camera, so the map must be
        // ready whenever zoom is omitted. onFinish runs only when the animation completes, because
        // FinishCallback ignores cancellation, for example when the user drags the map
        // mid-animation.
        mGoogleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(lng, zoom), 200,
            FinishCallback(onFinish)
        )
    }

    private fun lockSlidingPanel() {
        // Disabling touch marks the panel as closed; consumeBackPress tests isTouchEnabled to know
        // whether the panel is open.
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).isTouchEnabled = false

        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState =
            SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * @return the MarkerOptions for the item
     */
    private fun createMarkerOptions(equipment: EquipmentUiModel): MarkerOptions {
        // Coordinates are stored longitude first: index 1 is the latitude and index 0 the
        // longitude.
        val markerOptions = MarkerOptions()
            .position(
                LatLng(
                    equipment.geometry.coordinates[1].toDouble(),
                    equipment.geometry.coordinates[0].toDouble()
                )
            )
        markerOptions.title(equipment.getDisplayValue())
        // If createMarkerIcon throws, the exception is swallowed and the marker keeps the map's
        // default icon.
        try {
            val markerIcon = createMarkerIcon(equipment)
            markerOptions.icon(markerIcon)
        } catch (e: Exception) {
        }

        return markerOptions
    }

    private fun createMarkerSingle(equipment: EquipmentUiModel): Single<MarkerOptions> {
        // Equipment without an image URL gets its options synchronously. With a URL, MarkerSource
        // downloads the image and emits the options when Glide finishes.
        return if (equipment.imageUrl.isNullOrEmpty()) {
            Single.just(createMarkerOptions(equipment))
        } else {
            // Glide's into() needs the main thread.
            Single.create(MarkerSource(this, equipment)).subscribeOn(AndroidSchedulers.mainThread())
        }
    }


    // 6371000 m is the mean radius of the Earth
    private fun computeCircleBoundPoint(circle: Circle, northEast: Boolean): LatLng {
        // Moves the center by the radius along both axes to get one corner of the circle's
        // bounding square: `northEast` = true gives the north-east corner and false the south-west one.
        // Latitude degrees are radius / 6371000 radians. Longitude degrees are divided by
        // cos(latitude) because meridians converge. For a 1000 m radius at 45°: dLat = 0.00899°
        // and dLng = 0.00899 / 0.7071 = 0.01272°. Near the poles cos approaches 0 and the
        // longitude offset grows without bound.
        var extremeDestination: LatLng? = null
        if (northEast) {
            extremeDestination = LatLng(
                circle.center.latitude + Math.toDegrees(
                    circle.radius / 6371000.0
                ),
                circle.center.longitude + Math.toDegrees(
                    circle.radius / 6371000.0
                            / Math.cos(Math.toRadians(circle.center.latitude))
                )
            )
        } else {
            extremeDestination = LatLng(
                circle.center.latitude - Math.toDegrees(
                    circle.radius / 6371000.0
                ),
                circle.center.longitude - Math.toDegrees(
                    circle.radius / 6371000.0
                            / Math.cos(Math.toRadians(circle.center.latitude))
                )
            )
        }

        return extremeDestination
    }

    private fun requestLocationUpdates() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without either location permission, nothing is requested here. The view model looks
            // up whether the prompt was already shown, and the mapPermissionRequested observer
            // asks for permission if it was not.
            mapViewModel.checkMapPermission()
            return
        }

        locationManager?.let {
            // The network provider's last known fix seeds the relay at once, before any GPS
            // update; null means no fix is cached.
            val lastKnownLocation = it.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            lastKnownLocation?.let {
                val latLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
                userLocationRelay.accept(latLng)
            }
        }

        // GPS updates arrive at most every 1000 ms and only after 500 m of movement. The listener
        // is anonymous and no reference to it is kept.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 500.0f, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                val latLng = LatLng(location.latitude, location.longitude)
                userLocationRelay.accept(latLng)
            }

            override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {

            }
        })
    }

    private fun initMapView(savedInstanceState: Bundle?) {
        // The MapView is created in code and added to the mapView container. This fragment must
        // forward the MapView lifecycle itself: onCreate here, and onResume, onPause, onLowMemory
        // and onDestroy below.
        mMapView = MapView(context)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        mMapView.layoutParams = params

        requireView().findViewById<FrameLayout>(R.id.mapView).addView(mMapView)

        mMapView.onCreate(savedInstanceState)
        // onMapReady uses mapViewModel and the argument fields, which onViewCreated assigns after
        // this call returns.
        mMapView.getExtendedMapAsync { googleMap -> onMapReady(googleMap) }
    }

    /**
     * Returns the icon for a marker, cluster or group item, or null
     */
    private fun createMarkerIcon(equipment: EquipmentUiModel): BitmapDescriptor? {
        // Returns null when the fragment is detached; the marker then keeps the default icon.
        if (context == null) {
            return null
        }

        if (equipment.properties.type == PropertiesUiModel.ElementType.MARKER) {
            val customIcon = LayoutInflater.from(requireContext()).inflate(R.layout.view_item_marker, null) as FrameLayout
            val iconResId = drawableId(equipment.properties.image, requireContext(), R.drawable.icon_wolf_general)
            // The local drawable is scaled by half the screen density: a 96 px bitmap stays 96 px
            // at density 2.0 and becomes 144 px at density 3.0.
            var bmp = BitmapFactory.decodeResource(resources, iconResId)

            val density = resources.displayMetrics.density
            val newWidth = bmp.width * density * 0.5f
            val newHeight = bmp.height * density * 0.5f
            bmp = Bitmap.createScaledBitmap(bmp, newWidth.toInt(), newHeight.toInt(), true)

            customIcon.findViewById<ImageView>(R.id.image).setImageBitmap(bmp)
            customIcon.findViewById<EquipmentPin>(R.id.equipment_pin).setStroke(Color.parseColor("#${equipment.properties.color}"))

            // The inflated marker layout, with the scaled image and the pin stroke in
            // properties.color, is turned into a bitmap by toBitmap and wrapped as the icon.
            return BitmapDescriptorFactory.fromBitmap(customIcon.toBitmap())
        } else if (equipment.properties.type == PropertiesUiModel.ElementType.CLUSTER || equipment.properties.type == PropertiesUiModel.ElementType.GROUP) {
            val customIcon = LayoutInflater.from(requireContext()).inflate(R.layout.view_item_cluster, null) as FrameLayout
            val tv_cluster_count = customIcon.findViewById<VocabularyTextView>(R.id.amu_text)
            // Clusters and groups show properties.count as text; any other element type gets a
            // null icon.
            tv_cluster_count.text = equipment.properties.count.toString()

            return BitmapDescriptorFactory.fromBitmap(customIcon.toBitmap())
        }
        return null
    }

    /**
     * Loads the equipments inside the currently visible bounds of the map
     */
    private fun updateVisibleBounds(position: CameraPosition?) {
        // The zoom is truncated to an integer and clamped to 1..18, and a null camera position
        // gives 2. For example, 20.7 becomes 20 and then 18.
        var zoomLevel = position?.zoom?.toInt() ?: 2
        if (zoomLevel > 18) {
            zoomLevel = 18
        } else if (zoomLevel < 1) {
            zoomLevel = 1
        }
        // BoundingBox receives southwest latitude, northeast latitude, southwest longitude and
        // northeast longitude, in that order and under the names shown. Each value is 0.0 when the
        // map or its projection is missing.
        val top = mGoogleMap?.projection?.visibleRegion?.latLngBounds?.southwest?.latitude ?: 0.0
        val right = mGoogleMap?.projection?.visibleRegion?.latLngBounds?.northeast?.latitude ?: 0.0
        val left = mGoogleMap?.projection?.visibleRegion?.latLngBounds?.southwest?.longitude ?: 0.0
        val bottom = mGoogleMap?.projection?.visibleRegion?.latLngBounds?.northeast?.longitude ?: 0.0

        val boundingBox = BoundingBox(top, right, left, bottom)

        // The result arrives through mapViewModel.equipments, which is observed in onViewCreated.
        mapViewModel.loadEquipments(boundingBox, zoomLevel)
    }

    private fun openNavigation(latitude: Float, longitude: Float) {

        // Builds a google.navigation URI and restricts the intent to the Google Maps package; if
        // no activity handles it, startActivity throws ActivityNotFoundException.
        val gmmIntentUri = Uri.parse("google.navigation:q=$latitude,$longitude")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)

    }

    private fun updateMapTypeButtons() {
        // The selected type's button gets a black background and a bold label, and the other two
        // get white backgrounds and normal weight. Every label stays black, and a type other than
        // these three changes nothing.
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                requireView().findViewById<FrameLayout>(R.id.btn_map_standard).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_standard).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_standard).setTypeface(null, Typeface.BOLD)

                requireView().findViewById<FrameLayout>(R.id.btn_map_satellite).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_satellite).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_satellite).setTypeface(null, Typeface.NORMAL)

                requireView().findViewById<FrameLayout>(R.id.btn_map_rilievi).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_rilievi).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_rilievi).setTypeface(null, Typeface.NORMAL)
            }

            GoogleMap.MAP_TYPE_SATELLITE -> {
                requireView().findViewById<FrameLayout>(R.id.btn_map_satellite).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_satellite).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_satellite).setTypeface(null, Typeface.BOLD)

                requireView().findViewById<FrameLayout>(R.id.btn_map_standard).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_standard).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_standard).setTypeface(null, Typeface.NORMAL)

                requireView().findViewById<FrameLayout>(R.id.btn_map_rilievi).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_rilievi).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_rilievi).setTypeface(null, Typeface.NORMAL)
            }
            GoogleMap.MAP_TYPE_TERRAIN -> {
                requireView().findViewById<FrameLayout>(R.id.btn_map_rilievi).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_rilievi).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_rilievi).setTypeface(null, Typeface.BOLD)

                requireView().findViewById<FrameLayout>(R.id.btn_map_satellite).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_satellite).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_satellite).setTypeface(null, Typeface.NORMAL)

                requireView().findViewById<FrameLayout>(R.id.btn_map_standard).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_standard).setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                requireView().findViewById<VocabularyTextView>(R.id.tv_map_standard).setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    private fun setupMapTypeButtons() {
        updateMapTypeButtons()

        // The map-type panel is shown and hidden by toggling the visibility of container_map_type.
        requireView().findViewById<ImageView>(R.id.btn_select_map_type).clicks {
            requireView().findViewById<ConstraintLayout>(R.id.container_map_type).visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.btn_close_map_type).clicks {
            requireView().findViewById<ConstraintLayout>(R.id.container_map_type).visibility = View.GONE
        }

        requireView().findViewById<FrameLayout>(R.id.btn_map_satellite).clicks {
            // Each choice updates the field, the live map and the buttons.
            mapType = GoogleMap.MAP_TYPE_SATELLITE
            mGoogleMap?.mapType = mapType
            updateMapTypeButtons()
        }

        requireView().findViewById<FrameLayout>(R.id.btn_map_standard).clicks {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            mGoogleMap?.mapType = mapType
            updateMapTypeButtons()
        }

        requireView().findViewById<FrameLayout>(R.id.btn_map_rilievi).clicks {
            mapType = GoogleMap.MAP_TYPE_TERRAIN
            mGoogleMap!!.mapType = mapType
            updateMapTypeButtons()
        }
    }


    private fun showEquipmentInfo(info: EquipmentInfoUiModel) {
        // Fills the detail panel from info: the icon chosen by typeCode with the general fallback,
        // a 3 dp ring in statusColor when it is present, the unit name and the company name.
        requireView().findViewById<ImageView>(R.id.image).setImageResource(
            drawableId(
                info.typeCode,
                requireView().findViewById<ImageView>(R.id.image).context, R.drawable.icon_wolf_general
            )
        )

        val background = ContextCompat.getDrawable(
            requireView().findViewById<FrameLayout>(R.id.marker_background).context,
            R.drawable.bkg_circle_white_stroke_grey
        ) as GradientDrawable
        if (info.statusColor != null) {
            background.setStroke(3.dpToPx(), Color.parseColor("#${info.statusColor}"))
        }

        requireView().findViewById<FrameLayout>(R.id.marker_background).background = background

        requireView().findViewById<VocabularyTextView>(R.id.tvEquipmentName).text = info.unitName

        if (!info.companyName.isNullOrEmpty()) {
            requireView().findViewById<VocabularyTextView>(R.id.tvEquipmentModelName).text = info.companyName
        }

        // The anchor is recomputed on each call because it depends on the current header and
        // layout heights. Enabling touch marks the panel as open for consumeBackPress.
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).anchorPoint = anchorPoint
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState = SlidingUpPanelLayout.PanelState.ANCHORED
        requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).isTouchEnabled = true

        requireView().findViewById<LinearLayout>(R.id.tvDriveToText).clicks {
            // BLEND_PLUS uses lastPositionLatitude and lastPositionLongitude. Other products read
            // lastPosition.coordinates with index 1 as the latitude, and navigate to 0,0 when the
            // coordinates are missing.
            if (ProductType.current == ProductType.BLEND_PLUS) {
                openNavigation(info.lastPositionLatitude.toFloat(), info.lastPositionLongitude.toFloat())
            } else {
                if (info.lastPosition != null && info.lastPosition.coordinates != null && info.lastPosition.coordinates.isNotEmpty()) {
                    openNavigation(
                        info.lastPosition.coordinates[1].toFloat(),
                        info.lastPosition.coordinates[0].toFloat()
                    )
                } else {
                    openNavigation(
                        0f, 0f
                    )
                }
            }
        }

        // The list is rebuilt from scratch on every call, so rows from a previously shown
        // equipment do not remain.
        requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).removeAllViews()

        // Brand, model, type, status and engine-hours rows appear only when their value is
        // non-empty. Speed, heading, the update time and the position row are always added.
        if (!info.brandName.isNullOrEmpty()) {
            val vBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text =
                getString(R.string.vocabulary_unitBrand)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.brandName
            requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vBrand)
        }


        if (!info.modelName.isNullOrEmpty()) {
            val vBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text =
                getString(R.string.vocabulary_unitModel)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.modelName
            requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vBrand)
        }

        if (!info.typeName.isNullOrEmpty()) {
            val vBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text =
                getString(R.string.vocabulary_unitType)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.typeName
            requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vBrand)
        }

        if (!info.statusName.isNullOrEmpty()) {
            val vBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text = getString(R.string.vocabulary_status)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.statusName
            // The status value text uses the same statusColor as the marker ring.
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).setTextColor(
                Color.parseColor(
                    "#${info.statusColor}"
                )
            )
            requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vBrand)
        }

        if (!info.engineHours.isNullOrEmpty()) {
            val vBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text = getString(R.string.vocabulary_engine_hours)
            vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.engineHours
            requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vBrand)
        }

        val vBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
        vBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text = getString(R.string.vocabulary_speed)
        vBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.speed.toString()
        requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vBrand)


        val vHeadingBrand = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
        vHeadingBrand.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text = getString(R.string.vocabulary_heading)
        vHeadingBrand.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = info.heading.toString()
        requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vHeadingBrand)


        // Both timestamps are passed to Date as epoch milliseconds and formatted with
        // dateFormatPattern in the default locale.
        val sdf = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
        val lastUpdateDate = Date(info.lastUpdateTimestamp)

        val vLastUpdateDate = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
        vLastUpdateDate.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text =
            getString(R.string.vocabulary_timestamp)
        vLastUpdateDate.findViewById<TextView>(R.id.tvEquipmentInfoValue).text = sdf.format(lastUpdateDate)
        requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vLastUpdateDate)

        val lastPositionDate = Date(info.lastPositionTimestamp)

        val vPositionDetails = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
        vPositionDetails.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text =
            getString(R.string.vocabulary_positionDetails)
        vPositionDetails.findViewById<TextView>(R.id.tvEquipmentInfoValue).text =
            if (ProductType.current == ProductType.BLEND_PLUS) {
                // BLEND_PLUS shows "latitude; longitude" followed by the date. Other products
                // print coordinates[0] then coordinates[1], or "0; 0" when the coordinates are
                // missing, followed by the date.
                info.lastPositionLatitude.toString() + "; " + info.lastPositionLongitude.toString() + " " + sdf.format(
                    lastPositionDate
                )
            } else {
                (if (info.lastPosition != null && info.lastPosition.coordinates != null && info.lastPosition.coordinates.isNotEmpty()) {
                    info.lastPosition.coordinates[0].toString() + "; " + info.lastPosition.coordinates[1].toString()
                } else {
                    "0; 0"
                }) + " " + sdf.format(lastPositionDate)
            }
        requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vPositionDetails)

        if (ProductType.current == ProductType.BLEND_PLUS) {
            // The address row exists only for BLEND_PLUS and shows the not-available string when
            // the address is empty.
            val vAddress = LayoutInflater.from(requireContext()).inflate(R.layout.view_equipment_info_item, null)
            vAddress.findViewById<TextView>(R.id.tvEquipmentInfoLabel).text = getString(R.string.vocabulary_address)
            vAddress.findViewById<TextView>(R.id.tvEquipmentInfoValue).text =
                if (info.address.isNullOrEmpty()) getString(R.string.vocabulary_not_available) else info.address.toString()
            requireView().findViewById<LinearLayout>(R.id.llEquipmentInfoList).addView(vAddress)
        }
    }

    private fun drawGeofenceShapes(shapes: List<GeofenceDetail>) {

        //Removing Old
        polygons.forEachIndexed { index, polygon ->
            polygon.remove()
        }
        circles.forEachIndexed { index, circle ->
            circle.remove()
        }
        // clear() removes every marker, polygon and circle on the map, so equipment markers also
        // disappear until showEquipmentMarkers places new ones.
        mGoogleMap?.clear()

        //Updating
        val builder = LatLngBounds.Builder()
        // Shape types are compared case-insensitively; types other than polygon and circle are
        // skipped.
        shapes.forEachIndexed { index, detail ->
            if (detail.shape.shapeType.toUpperCase() == GeofenceShapeType.POLYGON.type.toUpperCase()) {
                val polygon = PolygonOptions()
                polygon.strokeColor(ContextCompat.getColor(requireContext(), R.color.colorGeofenceFill))
                polygon.fillColor(ContextCompat.getColor(requireContext(), R.color.colorGeofenceFill))

                // BLEND_PLUS reads shape.polygon; other products cast shape.geometry's coordinates
                // to the same nested list type.
                val coordinates: List<List<List<Double>>>? =
                    if (ProductType.current == ProductType.BLEND_PLUS) detail.shape.polygon?.coordinates
                    else detail.shape.geometry?.coordinates as MutableList<List<List<Double>>>?
                coordinates?.let polygon@{
                    // Only the first ring is drawn, and only when it has more than two points.
                    // Each point is [longitude, latitude] and is also added to the bounds builder.
                    val shape = it.firstOrNull() ?: return@polygon
                    if (shape.size > 2) {
                        shape.forEach {
                            polygon.add(LatLng(it[1].toDouble(), it[0].toDouble()))
                            builder.include(LatLng(it[1].toDouble(), it[0].toDouble()))
                        }
                        val compPolygon = mGoogleMap!!.addPolygon(polygon)
                        polygons.add(compPolygon)
                        polygonOptions.add(polygon)
                    }
                }

            } else if (detail.shape.shapeType.toUpperCase() == GeofenceShapeType.CIRCLE.type.toUpperCase()) {

                val circle = CircleOptions()
                circle.center(

                    (detail.shape.geometry!!.coordinates as MutableList<Double>).let {
                        LatLng(it[1].toDouble(), it[0].toDouble())
                    }

                )
                circle.radius(detail.shape.circleRadius!!)
                circle.fillColor(ContextCompat.getColor(requireContext(), R.color.colorGeofenceFill))
                circle.strokeColor(ContextCompat.getColor(requireContext(), R.color.colorGeofenceStroke))

                val compCircle = mGoogleMap!!.addCircle(circle)
                builder.include(circle.center)
                // Including the north-east and south-west corners makes the fitted bounds cover
                // the whole circle, not only its centre.
                builder.include(computeCircleBoundPoint(compCircle, true))
                builder.include(computeCircleBoundPoint(compCircle, false))

                circles.add(compCircle)
                circleOptions.add(circle)
            }
        }

        // With no shapes drawn, builder.build() throws IllegalStateException; this catch swallows
        // that exception along with any camera error.
        try {
            // Only the first set flag is acted on. A group pick or a start equipment consumes its
            // flag without moving the camera, so the camera stays on that equipment. Only a
            // geofence result fits all shapes, with 120 dp padding.
            when {
                equipmentResultPending -> {
                    equipmentResultPending = false
                }
                initialEquipmentPending -> {
                    initialEquipmentPending = false
                }
                geofenceResultPending -> {
                    mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 120.dpToPx()))
                }
            }
            // Cleared even when another flag was acted on.
            geofenceResultPending = false
        } catch (e: Exception) {
        }

    }

    /**
     * Returns the first item that either is a MARKER with a matching assetId, or has a clusterId
     * whose string matches. && binds tighter than ||, and the method returns null when nothing
     * matches.
     */
    fun findEquipment(assetId: String, equipment: List<EquipmentUiModel>): EquipmentUiModel? {
        equipment.forEachIndexed { index, item ->
            if (item.properties.type == PropertiesUiModel.ElementType.MARKER && item.properties.assetId == assetId || item.properties.clusterId.toString() == assetId) {
                return equipment[index]
            }
        }
        return null
    }

    override fun consumeBackPress(): Boolean {
        // Touch enabled means the panel is open. It is collapsed, its content is scrolled to the
        // top and the back press is consumed; otherwise false lets the host handle the back press.
        if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).isTouchEnabled) {
            lockSlidingPanel()
            requireView().findViewById<ScrollView>(R.id.slidingUpPanelContainerScrollable).scrollTo(0, 0)
            return true
        }
        return false
    }

    /**
     * Returning true replaces the map's default marker handling (centering and info window) for
     * every marker. MARKER pans at the current zoom, then loads its info. CLUSTER zooms to zoomTo.
     * GROUP zooms, then opens the list of its equipment.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // The marker title is the lookup key for findEquipment. A title that matches nothing makes
        // the tap do nothing, yet the method still returns true.
        val markerTag = marker.title ?: ""
        val equipment = findEquipment(markerTag, mEquipments)

        equipment?.let {
            Log.e("MarkerType", equipment.properties.type.toString())
            when (equipment.properties.type) {
                PropertiesUiModel.ElementType.MARKER -> {
                    animateCamera(marker.position) {
                        mapViewModel.loadEquipmentInfo(marker.title!!)
                    }
                }
                PropertiesUiModel.ElementType.CLUSTER -> {
                    animateCamera(marker.position, equipment.properties.zoomTo.toFloat())
                }
                PropertiesUiModel.ElementType.GROUP -> {
                    animateCamera(marker.position, equipment.properties.zoomTo.toFloat(), OpenGroupEquipmentAction(it, this, marker))
                }
                else -> {}
            }
        }

        return true
    }

    fun showEquipmentMarkers(equipment: List<EquipmentUiModel>) {
        IconGenerator(context)

        // Moving the camera or tapping the map closes the detail panel.
        mGoogleMap?.setOnCameraMoveListener { lockSlidingPanel() }
        mGoogleMap?.setOnMapClickListener { lockSlidingPanel() }
        mGoogleMap?.setOnMarkerClickListener(this)

        try {
            val oldMarkers = markers
            markers = mutableListOf()
            markersDisposable?.let { if (!it.isDisposed) return }
            // Each equipment becomes a Single of MarkerOptions. flatMap may complete them in any
            // order, and toList waits for all of them. Singles with an image URL switch to the
            // main thread for Glide, and the final list is applied on the main thread.
            markersDisposable = Observable.fromIterable<EquipmentUiModel>(equipment)
                .flatMap { equipment ->
                    createMarkerSingle(
                        equipment
                    ).toObservable()
                }
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { markerOptionsL ->
                    val builder = LatLngBounds.Builder()
                    // New markers are added and their positions collected before the old markers
                    // are removed, so the map is never empty between sets.
                    markerOptionsL.forEachIndexed { _, marker ->
                        builder.include(marker.position)
                        mGoogleMap?.let { markers.add(it.addMarker(marker)) }
                    }
                    boundsRelay.accept(builder)

                    oldMarkers.forEachIndexed { index, marker ->
                        marker.remove()
                    }
                }
        } catch (e: Exception) {
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // equipmentRequestCode is the code OpenGroupEquipmentAction passes. The EXTRA_EQUIPMENT_ID
        // extra holds the whole EquipmentUiModel chosen in GroupEquipmentActivity.
        if (requestCode == equipmentRequestCode && resultCode == Activity.RESULT_OK) {
            // Set so that drawGeofenceShapes leaves the camera on the chosen equipment.
            equipmentResultPending = true

            data?.let {
                selectedEquipment = data.getSerializableExtra("EXTRA_EQUIPMENT_ID") as EquipmentUiModel
                // Pans at the current zoom, then loads the details keyed by assetId once the
                // animation finishes.
                animateCamera(
                    LatLng(
                        selectedEquipment!!.geometry.coordinates[1].toDouble(),
                        selectedEquipment!!.geometry.coordinates[0].toDouble()
                    )
                ) {
                    mapViewModel.loadEquipmentInfo(
                        selectedEquipment!!.properties.assetId.toString()
                    )
                }
            }
        } else if (requestCode == geofenceRequestCode && resultCode == Activity.RESULT_OK) {
            // Only sets the flag; the camera fit happens the next time drawGeofenceShapes runs.
            geofenceResultPending = true
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // mMapView is lateinit and is assigned in onViewCreated through initMapView.
        mMapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        mGoogleMap!!.clear()

        mGoogleMap?.setMapType(mapType)
        // The built-in location button, map toolbar, zoom controls, compass and rotate gestures
        // are all turned off.
        mGoogleMap?.uiSettings?.isMyLocationButtonEnabled = false
        mGoogleMap?.uiSettings?.isMapToolbarEnabled = false
        mGoogleMap?.uiSettings?.isZoomControlsEnabled = false
        mGoogleMap?.uiSettings?.isCompassEnabled = false
        mGoogleMap?.uiSettings?.isRotateGesturesEnabled = false
        mGoogleMap?.uiSettings
        mGoogleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style))
        // The my-location layer is enabled only when both fine and coarse permission are granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            mGoogleMap?.isMyLocationEnabled = true
        }
        // Every camera change, including the fragment's own animations, reloads equipment for the
        // new visible region.
        mGoogleMap?.setOnCameraChangeListener { position -> updateVisibleBounds(position) }

        // With a start equipment and position, the camera zooms to 18 on it and then loads its
        // details. Otherwise the initial bounding box is fetched; its observer moves the camera,
        // which in turn loads equipment.
        if (equipmentId.isNotEmpty() && initialPosition != null) {
            Log.e("Equip", "" + equipmentId + " " + initialPosition)
            animateCamera(initialPosition!!, 18f) {
                mapViewModel.loadEquipmentInfo(equipmentId)
            }
        } else {
            mapViewModel.loadInitialBoundingBox()
        }
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, fine location, is checked. On a grant it enables my-location,
        // starts updates and reloads the initial bounds.
        if (requestCode == locationPermissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap?.isMyLocationEnabled = true

            requestLocationUpdates()
            mapViewModel.loadInitialBoundingBox()
        }
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
        // Geofences and visible equipment are reloaded every time the fragment resumes, for
        // example after the geofence screen closes.
        geofenceViewModel.refresh()
        mGoogleMap?.let { updateVisibleBounds(it.cameraPosition) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapView(savedInstanceState)

        arguments?.let {
            // initialEquipmentPending is set when an id is supplied, so the first geofence draw
            // leaves the camera on that equipment.
            equipmentId = it.getString(HomeActivity.equipmentIdKey, "")
            initialEquipmentPending = equipmentId.isNotEmpty()
            initialPosition = it.getParcelable(HomeActivity.equipmentLocationKey)
        }

        requireView().findViewById<ImageView>(R.id.fleet_iv).clicks {
            navigator.navigateToFleet(requireActivity())
        }

        requireView().findViewById<ImageView>(R.id.zoom_out_fleet).clicks {
            mapViewModel.loadInitialBoundingBox()
        }

        requireView().findViewById<ImageView>(R.id.geofence_iv).clicks {
            navigator.navigateToGeofence(this, getGeofenceRequestCode())
        }


        // requestLocationUpdates below can call mapViewModel, so it must be assigned first.
        mapViewModel = ViewModelProviders.of(this, viewModelFactory).get(MapViewModel::class.java)
        geofenceViewModel = ViewModelProviders.of(this, viewModelFactory).get(GeofenceViewModel::class.java)

        requestLocationUpdates()

        observe(mapViewModel.boundingBox, {
            if (it.topLeftCorners.isNotEmpty() && it.bottomRightCorners.isNotEmpty()) {
                // Corners are [longitude, latitude]: the south-west point uses bottomRight's
                // latitude and topLeft's longitude, and the north-east point uses the other pair.
                // newLatLngBounds with 20 px padding throws if the map has no size yet, and the
                // catch absorbs that.
                val polyBounds = LatLngBounds(
                    LatLng(it.bottomRightCorners[1], it.topLeftCorners[0]),
                    LatLng(it.topLeftCorners[1], it.bottomRightCorners[0])
                )

                try {
                    mGoogleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(polyBounds, 20)
                    )
                } catch (e: Exception) {
                }

            }
        }, {
            activity?.let { activity -> ErrorHandler.handle(activity, it, navigator) }
        })

        observe(mapViewModel.equipments, {
            // The list is stored even when empty, but an empty list leaves the current markers in
            // place.
            mEquipments = it
            if (it.isNotEmpty()) {
                showEquipmentMarkers(it)
            }
        }, {
            activity?.let { activity ->
                ErrorHandler.handle(activity, it, navigator)
            }

        })

        observe(mapViewModel.equipmentInfo, {
            Log.e("EquipmentInfo", "" + it)

            showEquipmentInfo(it)

        }, {
            activity?.let { activity -> ErrorHandler.handle(activity, it, navigator) }
        }, {
            // The loading state of the details request goes to handleLoadingState.
            handleLoadingState(it)
        })


        observe(geofenceViewModel.geofences, {
            // The options lists are reset before each redraw; the map objects themselves are
            // removed inside drawGeofenceShapes.
            circleOptions.clear()
            polygonOptions.clear()
            drawGeofenceShapes(it)
        }, {
            activity?.let { activity -> ErrorHandler.handle(activity, it, navigator) }
        })
        geofenceViewModel.loadGeofences()
        geofenceViewModel.loadLogin()

        observe(geofenceViewModel.login, {
            val acl = it.acl
            dateFormatPattern = getDateFormatter(it.userSetting)
            // No acl shows the geofence button, and an acl without ADM_GEOFENCE_VIEW hides it.
            if (acl == null) {
                requireView().findViewById<ImageView>(R.id.geofence_iv).visibility = View.VISIBLE
            } else if (!acl.contains("ADM_GEOFENCE_VIEW")) {
                requireView().findViewById<ImageView>(R.id.geofence_iv).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.geofence_iv).visibility = View.VISIBLE
            }
        })

        observe(mapViewModel.mapPermissionRequested, {
            // One second after learning the permission was never requested, both location
            // permissions are requested. The flag is then stored as true, so this path does not
            // prompt again. The timer subscription is held in disposables.
            if (!it) {
                disposables.add(Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {

                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), locationPermissionRequestCode
                        )
                        mapViewModel.setMapPermissionRequested(true)
                    })
            }
        })

        setupMapTypeButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun refresh() {

    }

    /**
     * Runs after the zoom on a GROUP marker. It opens the list of the group's children with
     * equipmentRequestCode, and the pick comes back in onActivityResult.
     */
    class OpenGroupEquipmentAction(
        private val equipment: EquipmentUiModel,
        private val fragment: MapFragment,
        private val marker: Marker
    ) : () -> Unit {
        override fun invoke() {
            openGroupEquipment()
        }

        private fun openGroupEquipment() {
            fragment.navigator.openEquipment(fragment, equipment.properties.children, MapFragment.equipmentRequestCode)
        }
    }

    /**
     * The default onFinish for animateCamera.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
            noOp()
        }

        private fun noOp() {
        }
    }

    /**
     * Wraps a lambda as a camera callback that runs it only on completion.
     */
    class FinishCallback(private val onFinished: () -> Unit) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            onFinished()
        }

        override fun onCancel() {
        }

    }


    class MarkerSource(private val fragment: MapFragment, private val equipment: EquipmentUiModel) : SingleOnSubscribe<MarkerOptions> {
        override fun subscribe(emitter: SingleEmitter<MarkerOptions>) {
            // Requires an attached fragment; context!! throws when it is detached.
            val context = fragment.context!!
            // DiskCacheStrategy.ALL keeps the downloaded image on disk, so rebuilding the same
            // marker can reuse it.
            Glide.with(context)
                .asBitmap()
                .load(equipment.imageUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(MarkerImageTarget(this, emitter))
        }

        class MarkerImageTarget(
            val source: MarkerSource, private val emitter: SingleEmitter<MarkerOptions>
        ) : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // This still emits exactly one value, built by createMarkerOptions without the
                // downloaded bitmap, instead of ending in an error.
                emitter.onSuccess(source.fragment.createMarkerOptions(source.equipment))
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val inflater = LayoutInflater.from(source.fragment.requireContext())
                val frameLayout = inflater.inflate(R.layout.view_item_marker, null) as FrameLayout

                // Applies the same half-density scaling as createMarkerIcon, but to the downloaded
                // bitmap.
                val scale = source.fragment.resources.displayMetrics.density
                val scaledBitmap =
                    Bitmap.createScaledBitmap(
                        resource, (resource.width * scale * .5f).toInt(),
                        (resource.height * scale * .5f).toInt(), true
                    )
                frameLayout.findViewById<ImageView>(R.id.image).setImageBitmap(scaledBitmap)
                frameLayout.findViewById<EquipmentPin>(R.id.equipment_pin).setStroke(Color.parseColor("#" + source.equipment.properties.color))

                val opts = MarkerOptions()
                // Built directly instead of through createMarkerOptions so the downloaded image is
                // used; the position order and the title match createMarkerOptions.
                opts.position(
                    LatLng(
                        source.equipment.geometry.coordinates[1],
                        source.equipment.geometry.coordinates[0]
                    )
                )

                opts.icon(BitmapDescriptorFactory.fromBitmap(frameLayout.toBitmap()))
                opts.title(source.equipment.getDisplayValue())
                emitter.onSuccess(opts)
            }

        }
    }

    companion object {
        /**
         * Request codes for the geofence and group-equipment screens, compared in
         * onActivityResult.
         */
        private var geofenceRequestCode = 7000
        private var equipmentRequestCode = 8000
        /**
         * Exposes the private code to callers such as the geofence button in onViewCreated.
         */
        fun getGeofenceRequestCode(): Int {
            return geofenceRequestCode
        }

        fun getEquipmentRequestCode(): Int {
            return equipmentRequestCode
        }

        /**
         * Sets arguments on the given instance and returns it. lng may be null, in which case
         * onMapReady falls back to the initial bounding box.
         */
        fun newInstance(fragment: MapFragment, equipmentId: String, lng: LatLng?): MapFragment {
            val args = Bundle()
            args.putString(HomeActivity.equipmentIdKey, equipmentId)
            args.putParcelable(HomeActivity.equipmentLocationKey, lng)
            fragment.arguments = args
            return fragment
        }
    }
}
