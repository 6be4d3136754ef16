package it.zenvolio.propulse.entity

/**
 * Built from four positional values (latMin, latMax, lngMin, lngMax). The corners hold
 * [longitude, latitude] and follow the four bounds unless the server sends its own.
 */
data class BoundingBox(
    val bb_lat_min: Double = 0.0,
    val bb_lat_max: Double = 0.0,
    val bb_lng_min: Double = 0.0,
    val bb_lng_max: Double = 0.0,
    val topLeftCorners: List<Double> = listOf(bb_lng_min, bb_lat_max),
    val bottomRightCorners: List<Double> = listOf(bb_lng_max, bb_lat_min)
)
