/*
 * Saves a geofence on the server, either creating it or updating it. An access token is fetched,
 * then GeofenceRepository.createGeofence or editGeofence is chosen according to fenceId, and a
 * GeofenceDetail is emitted.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class SaveGeofenceUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<SaveGeofenceUseCase.Params, GeofenceDetail>(schedulerProvider) {

    /**
     * The geofenceDetail is the full object that is sent to the repository.
     */
    data class Params(val geofenceDetail: GeofenceDetail) : BaseParams()

    /**
     * The create path emits the detail that the repository returns. The edit path discards the
     * editGeofence value and emits the input detail, so both paths yield a GeofenceDetail. For
     * example, fenceId "f1" takes the edit path and emits the same object that was passed in.
     */
    override fun buildObservable(params: Params): Observable<GeofenceDetail> {
        return authRepository.getAccessToken()
                .flatMap {
                    // A geofence without an id is created; one with an id is updated.
                    if (params.geofenceDetail.fenceId.isEmpty()) geofenceRepository.createGeofence(params.geofenceDetail, it)
                    else geofenceRepository.editGeofence(params.geofenceDetail.fenceId, params.geofenceDetail, it).map { params.geofenceDetail }
                }
    }

}
