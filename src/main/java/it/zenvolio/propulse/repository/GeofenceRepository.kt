/*
 * Contract for geofences: the list, each one's detail, create, edit and delete, notification
 * groups and equipment assignment on the server, plus a locally stored list of geofence ids.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.AssignedEquipment
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.EditGeofence
import it.zenvolio.propulse.entity.Geofence
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.NotificationGroup

interface GeofenceRepository {

    fun getGeofences(authToken: String): Observable<List<Geofence>>

    fun getStoredGeofenceIds(): Observable<List<String>>

    fun storeGeofenceIds(ids: List<String>): Observable<List<String>>

    fun getGeofenceDetail(id: String, accessToken: String): Observable<GeofenceDetail>

    fun createGeofence(geofenceDetail: GeofenceDetail, accessToken: String): Observable<GeofenceDetail>

    /**
     * Edit emits an EditGeofence, not the GeofenceDetail that create emits.
     */
    fun editGeofence(id: String, geofenceDetail: GeofenceDetail, accessToken: String): Observable<EditGeofence>

    fun getNotificationGroups(accessToken: String): Observable<List<NotificationGroup>>

    /**
     * fenceId is a list, so assigned equipment is requested for several fences in one call.
     */
    fun getAssignedEquipment(fenceId: List<String>, accessToken: String): Observable<List<AssignedEquipment>>

    fun assignEquipment(assignements: List<AssignmentRequest>, accessToken: String): Observable<Assignment>

    fun deleteGeofenceDetail(id: String, accessToken: String): Observable<Boolean>

}
