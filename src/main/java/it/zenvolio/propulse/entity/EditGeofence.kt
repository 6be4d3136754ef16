package it.zenvolio.propulse.entity

/**
 * Answer to a geofence update; a null fenceId means the edit failed.
 */
data class EditGeofence(
    val fenceId: String?
)
