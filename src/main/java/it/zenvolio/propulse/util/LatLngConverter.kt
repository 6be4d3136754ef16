/*
 * Converts between map coordinates and geofence coordinates, copying latitude and longitude
 * unchanged.
 */
package it.zenvolio.propulse.util

import com.google.android.gms.maps.model.LatLng
import it.zenvolio.propulse.entity.GeofenceLatLng

fun LatLng.toGeofenceLatLng() = GeofenceLatLng(latitude, longitude)

fun GeofenceLatLng.toLatLng() = LatLng(latitude, longitude)
