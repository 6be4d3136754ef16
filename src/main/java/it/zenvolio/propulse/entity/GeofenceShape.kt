package it.zenvolio.propulse.entity

/**
 * A circle uses geometry (a Point) or the flat circle fields plus circleRadius; a polygon uses
 * geometry (a Polygon) or polygon.
 */
data class GeofenceShape(
    var shapeType: String,
    var geometry: Geometry? = null,
    var circleRadius: Double? = null,
    var circleLatitude: Double? = null,
    var circleLongitude: Double? = null,
    var polygon: GeofencePolygon? = null
)
