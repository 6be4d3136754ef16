/*
 * Holds a geofence shape under edit: circle center and radius (default 10.0), a mutable polygon
 * point list, and a finished flag; Serializable so it can be passed whole.
 */
package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.GeofenceLatLng
import it.zenvolio.propulse.entity.GeofenceShapeType
import java.io.Serializable

data class EditableGeofenceShape(
    val shapeType: GeofenceShapeType,
    var circleRadius: Double = 10.0,
    var circleLongitude: Double = 0.0,
    var circleLatitude: Double = 0.0,
    val polygon: MutableList<GeofenceLatLng> = arrayListOf(),
    var finished: Boolean = false
) : Serializable
