/*
 * Named latitude and longitude fields in that order, unlike the [longitude, latitude] lists
 * elsewhere; Java Serializable.
 */
package it.zenvolio.propulse.entity

import java.io.Serializable

data class GeofenceLatLng(
    val latitude: Double,
    val longitude: Double
) : Serializable
