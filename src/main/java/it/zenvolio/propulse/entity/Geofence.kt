package it.zenvolio.propulse.entity

/**
 * Entry of the geofence list; the shape is read through GeofenceDetail.
 */
data class Geofence(
    val id: String,
    val name: String
)
