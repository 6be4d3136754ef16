/*
 * Deletes one geofence on the server. It fetches an access token from UserService, then asks
 * GeofenceRepository to delete the geofence by id with that token, and emits the repository's
 * Boolean result.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class DeleteGeofenceUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<DeleteGeofenceUseCase.Params, Boolean>(schedulerProvider) {

    /**
     * The id is passed unchanged to deleteGeofenceDetail.
     */
    data class Params(val id: String) : BaseParams()

    override fun buildObservable(params: Params): Observable<Boolean> {
        /**
         * flatMap makes the delete wait for the token, and a token error ends the stream before
         * any delete call.
         */
        return authRepository.getAccessToken().flatMap { geofenceRepository.deleteGeofenceDetail(params.id, it) }
    }

}
