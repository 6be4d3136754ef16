/*
 * Turns map taps into an editable geofence shape and saves it through SaveGeofenceUseCase, with
 * the outcome posted to saveResult. A shape type must be set in selectedShape first. After that,
 * onMapClick moves the circle centre or appends polygon vertices on the EditableGeofenceShape in
 * shapeState, re-posting it after each change. A closed polygon is marked finished and ignores
 * edits until reset. The two save methods convert the shape into two different GeofenceShape
 * layouts.
 */
package it.zenvolio.propulse.ui.creategeofence

import javax.inject.Inject
import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.GeofencePolygon
import it.zenvolio.propulse.entity.GeofenceShape
import it.zenvolio.propulse.entity.GeofenceShapeType
import it.zenvolio.propulse.entity.Geometry
import it.zenvolio.propulse.model.EditableGeofenceShape
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.SaveGeofenceUseCase
import it.zenvolio.propulse.util.default
import it.zenvolio.propulse.util.pxToDp
import it.zenvolio.propulse.util.toGeofenceLatLng
import kotlin.math.pow
import kotlin.math.sqrt

class CreateGeofenceViewModel @Inject constructor(
    private val saveGeofenceUseCase: SaveGeofenceUseCase
) : BaseViewModel() {

    val saveResult = ResultLiveData<GeofenceDetail>()

    /**
     * Screen position, in pixels, of the first polygon tap; later taps are measured against it to
     * detect closing.
     */
    private var firstPoint: Point? = null
    val selectedShape = MutableLiveData<GeofenceShapeType?>().apply {
        default(null)
    }
    val shapeState = MutableLiveData<EditableGeofenceShape>().apply {
        default(null)
    }

    private fun setCircleCenter(center: LatLng) {
        val editGeofence = shapeState.value ?: EditableGeofenceShape(selectedShape.value!!)
        if (editGeofence.finished)
            return
        editGeofence.circleLongitude = center.longitude
        editGeofence.circleLatitude = center.latitude
        shapeState.value = editGeofence
    }

    private fun addPolygonPoint(center: LatLng, screenPosition: Point) {
        // The shape and firstPoint are only created when no shape exists yet, so firstPoint marks
        // the tap of vertex zero.
        val editGeofence = shapeState.value ?: EditableGeofenceShape(selectedShape.value!!).apply {
            this@CreateGeofenceViewModel.firstPoint = screenPosition
        }
        if (editGeofence.finished)
            return

        // The first three taps are added unconditionally; closing is only considered from the
        // fourth tap on.
        if (editGeofence.polygon.size >= 3) {
            val first = firstPoint
            if (first != null) {
                // Example: with five vertices, a tap whose distance converts to 10 dp closes the
                // polygon, while one at 40 dp adds a sixth vertex. At 29 vertices any tap closes,
                // giving 30 entries with the last repeating the first. The closing tap's own
                // location is discarded.
                val dist = sqrt((screenPosition.x - first.x).toDouble().pow(2.0) + (screenPosition.y - first.y).toDouble().pow(2.0))
                val distDp = dist.toInt().pxToDp()
                // a tap close to the first point, or reaching the point limit, closes the polygon
                if (distDp >= 24 && editGeofence.polygon.size < 29) {
                    editGeofence.polygon.add(
                        center.toGeofenceLatLng()
                    )
                } else {
                    editGeofence.polygon.add(editGeofence.polygon[0])
                    editGeofence.finished = true
                }
            } else {
                // Without a recorded first tap there is no distance or count check, so points keep
                // being added.
                editGeofence.polygon.add(
                    center.toGeofenceLatLng()
                )
            }
        } else {
            editGeofence.polygon.add(
                center.toGeofenceLatLng()
            )
        }
        shapeState.value = editGeofence
    }

    fun reset() {
        selectedShape.value = null
        shapeState.value = null
        firstPoint = null
    }

    fun updateCircleRadius(radius: Double) {
        // A radius is only accepted after a centre tap has created the shape and before it is
        // finished.
        val editGeofence = shapeState.value ?: return
        if (editGeofence.finished)
            return
        editGeofence.circleRadius = radius.toDouble()
        shapeState.value = editGeofence
    }

    fun onMapClick(
        center: LatLng,
        screenPosition: Point
    ) {
        // With no shape type selected no branch matches and the tap is ignored.
        when (selectedShape.value) {
            GeofenceShapeType.CIRCLE -> setCircleCenter(center)
            GeofenceShapeType.POLYGON -> addPolygonPoint(center, screenPosition)
        }
    }

    fun saveGeofenceShape(geofenceDetail: GeofenceDetail) {
        // Nothing is saved when no shape has been started; finished is not checked here.
        shapeState.value?.let {
            val shape = GeofenceShape(
                it.shapeType.type.toUpperCase(),
                geometry = Geometry(type = "", coordinates = Any())
            )

            when (it.shapeType) {
                GeofenceShapeType.CIRCLE -> {
                    shape.geometry = Geometry(
                        type = "Point",
                        coordinates = listOf(it.circleLongitude, it.circleLatitude)
                    )
                    shape.circleRadius = it.circleRadius

                    shape.shapeType = GeofenceShapeType.CIRCLE.name

                }
                GeofenceShapeType.POLYGON -> {
                    // the placeholder entry is cleared right below
                    shape.geometry = Geometry(
                        type = "Polygon",
                        coordinates = mutableListOf(mutableListOf(mutableListOf(Double)))
                    )

                    (shape.geometry!!.coordinates as MutableList<MutableList<MutableList<Double>>>)[0].clear()

                    // Every vertex, including the closing copy of the first, goes into the single
                    // ring at index 0 as a [longitude, latitude] pair.
                    it.polygon.forEach { point ->
                        shape.apply {
                            val coord = mutableListOf(point.longitude, point.latitude)
                            (geometry!!.coordinates as MutableList<MutableList<MutableList<Double>>>)[0].add(
                                coord
                            )
                            shapeType = GeofenceShapeType.POLYGON.name
                        }
                    }
                }
            }
            // The caller's detail object is modified in place before being handed to the use case.
            geofenceDetail.shape = shape

            execute(saveGeofenceUseCase.run(SaveGeofenceUseCase.Params(geofenceDetail)), saveResult)
        }
    }

    fun saveNewGeofence(
        fenceId: String,
        name: String,
        active: Boolean,
        visible: Boolean
    ) {
        shapeState.value?.let {
            // Unlike saveGeofenceShape, this layout keeps circle values as flat fields and
            // polygons in GeofencePolygon, whose type is the shape type's raw value without
            // upper-casing.
            val shape = GeofenceShape(it.shapeType.type.toUpperCase())

            when (it.shapeType) {
                GeofenceShapeType.CIRCLE -> {
                    shape.apply {
                        circleLatitude = it.circleLatitude
                        circleLongitude = it.circleLongitude
                        circleRadius = it.circleRadius
                    }
                }
                GeofenceShapeType.POLYGON -> {
                    shape.polygon = GeofencePolygon(
                        type = it.shapeType.type,
                        coordinates = mutableListOf(mutableListOf())
                    )
                    it.polygon.forEach { point ->
                        shape.apply {
                            val coord = mutableListOf(point.longitude, point.latitude)
                            polygon?.coordinates?.get(0)?.add(coord)
                        }
                    }
                }
            }

            val geofenceDetail = GeofenceDetail(
                name = name,
                fenceId = fenceId,
                active = active,
                visible = visible,
                shape = shape
            )

            execute(saveGeofenceUseCase.run(SaveGeofenceUseCase.Params(geofenceDetail)), saveResult)
        }
    }
}
