/*
 * Serves equipment data from the remote source and shares pending requests per tag. The info calls
 * build their tags from the equipment or fleet id, so requests for different ids run separately
 * while repeats of one id share a request. The image-URL check bypasses both sharing and error
 * mapping.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Equipment
import it.zenvolio.propulse.entity.EquipmentInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EquipmentRepositoryImpl @Inject constructor(private val mRemoteDataSource: RemoteDataSource,
                              private val mPreferencesDataSource: PreferencesDataSource
) : BaseRepository(), EquipmentRepository {

    /**
     * Holds the last box emitted by the initial-box request.
     */
    private var boundingBox: BoundingBox? = null

    override fun getInitialBoundingBox(authToken: String): Observable<BoundingBox> {
        // The doOnNext belongs to this call's upstream. If the tag is already pending, it is
        // discarded and the first request's doOnNext stores the box.
        return executeOrRestoreRequest("GET_INITIAL_BOUNDING_BOX", mRemoteDataSource.getBoundingBox(authToken).doOnNext {
            this.boundingBox = it
        })
    }

    override fun getEquipments(authToken: String, boundingBox: BoundingBox, zoom: Int): Observable<List<Equipment>> {
        // Fixed tag: a call with a different box or zoom while one is pending is served the
        // pending result.
        return executeOrRestoreRequest("GET_EQUIPMENTS", mRemoteDataSource.getEquipments(authToken, boundingBox, zoom))
    }

    override fun getEquipmentInfo(authToken: String, equipmentId: String): Observable<EquipmentInfo> {
        return executeOrRestoreRequest("GET_EQUIPMENT_INFO_$equipmentId", mRemoteDataSource.getEquipmentInfo(authToken, equipmentId))
    }

    override fun getEquipmentInfoByFleet(authToken: String, fleetId: String): Observable<List<EquipmentInfo>> {
        return executeOrRestoreRequest("GET_EQUIPMENT_INFO_FROM_FLEETID_$fleetId", mRemoteDataSource.getFleetEquipments(authToken, fleetId))
    }

    override fun isEquipmentImageUrlsLoaded(): Observable<Boolean> = mRemoteDataSource.isEquipmentImageUrlsLoaded()

}
