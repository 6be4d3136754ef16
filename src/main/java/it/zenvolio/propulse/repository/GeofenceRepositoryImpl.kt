/*
 * Handles geofence operations. Server calls go through executeOrRestoreRequest, while the stored
 * id list is read and written only through preferences, with no sharing or error mapping. Detail
 * reads and deletes put the geofence id in their tags, so different geofences run in parallel and
 * repeats of one id share a request. Create, edit, notification groups, assigned equipment and
 * assignment use fixed tags.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.AssignedEquipment
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.EditGeofence
import it.zenvolio.propulse.entity.Geofence
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.NotificationGroup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeofenceRepositoryImpl @Inject constructor(
    private val mRemoteDataSource: RemoteDataSource,
    private val mPreferencesDataSource: PreferencesDataSource
) : BaseRepository(), GeofenceRepository {

    override fun getGeofences(authToken: String): Observable<List<Geofence>> {
        return executeOrRestoreRequest("GET_GEOFENCE_LIST", mRemoteDataSource.getGeofences(authToken))
    }

    override fun getStoredGeofenceIds(): Observable<List<String>> {
        return mPreferencesDataSource.getStoredGeofenceIds()
    }

    override fun storeGeofenceIds(ids: List<String>): Observable<List<String>> {
       return mPreferencesDataSource.storeGeofenceIds(ids)
    }

    override fun getGeofenceDetail(id: String, accessToken: String): Observable<GeofenceDetail> {
        return executeOrRestoreRequest("GET_GEOFENCE_DETAIL_$id", mRemoteDataSource.getGeofenceDetail(id, accessToken))
    }

    override fun createGeofence(geofenceDetail: GeofenceDetail, accessToken: String): Observable<GeofenceDetail> {
        // Fixed tag: a second create with a different geofence while one is pending is served the
        // first one's result.
        return executeOrRestoreRequest("SET_GEOFENCE", mRemoteDataSource.createGeofence(geofenceDetail, accessToken))
    }

    override fun editGeofence(id: String, geofenceDetail: GeofenceDetail, accessToken: String): Observable<EditGeofence> {
        // Fixed tag, unlike detail and delete: an edit of another id while one is pending gets the
        // pending EditGeofence.
        return executeOrRestoreRequest("EDIT_GEOFENCE", mRemoteDataSource.editGeofence(id, geofenceDetail, accessToken))
    }

    override fun getNotificationGroups(accessToken: String): Observable<List<NotificationGroup>> {
        return executeOrRestoreRequest("GET_NOTIFICATION_GROUP_LIST", mRemoteDataSource.getNotificationGroups(accessToken))
    }

    override fun getAssignedEquipment(fenceId: List<String>, accessToken: String): Observable<List<AssignedEquipment>> {
        // The tag ignores fenceId, so a query for other fences during a pending one returns the
        // earlier list.
        return executeOrRestoreRequest("GET_ASSIGNED_GEOFENCE_EQUIPMENT", mRemoteDataSource.getAssignedEquipments(fenceId, accessToken))
    }

    override fun assignEquipment(assignements: List<AssignmentRequest>, accessToken: String): Observable<Assignment> {
        // Fixed tag: a second batch of assignments while one is pending is answered with the first
        // batch's Assignment.
        return executeOrRestoreRequest("ASSIGN_GEOFENCE_EQUIPMENT", mRemoteDataSource.createAssignment(assignements, accessToken))
    }

    override fun deleteGeofenceDetail(id: String, accessToken: String): Observable<Boolean> {
        return executeOrRestoreRequest("DELETE_GEOFENCE_DETAIL_$id", mRemoteDataSource.deleteGeofence(id, accessToken))
    }

}
