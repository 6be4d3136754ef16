/*
 * Fetches the list of geofences by passing the access token from the user service to the geofence
 * repository, whose list becomes the result.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Geofence
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GeofenceListUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<NoParams, List<Geofence>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<Geofence>> {
        // An error from the token source ends the stream before any geofence request is made.
        return authRepository.getAccessToken().flatMap { geofenceRepository.getGeofences(it) }
    }

}
