package it.zenvolio.propulse.entity

/**
 * coordinates is [longitude, latitude] for a Point and a list of rings for a Polygon; callers
 * cast it.
 */
data class Geometry(
    val type: String,
    val coordinates: Any
)
