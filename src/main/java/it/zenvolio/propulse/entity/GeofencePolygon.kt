package it.zenvolio.propulse.entity

/**
 * coordinates is a list of rings, each a list of [longitude, latitude] points.
 */
data class GeofencePolygon(
    val type: String,
    val coordinates: MutableList<MutableList<MutableList<Double>>>
)
