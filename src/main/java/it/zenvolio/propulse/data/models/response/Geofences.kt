/*
 * Geofence list answer: id and name per item, with the reported totalCount.
 */
package it.zenvolio.propulse.data.models.response

import it.zenvolio.propulse.entity.Geofence

data class Geofences(val totalCount: Long, val items: List<Geofence>)
