package it.zenvolio.propulse.entity

/**
 * The two geofence shapes, each with its capitalized text, e.g. CIRCLE holds "Circle".
 */
enum class GeofenceShapeType(val type: String) {
    CIRCLE("Circle"),
    POLYGON("Polygon")
}
