/*
 * Emits the geofence ids stored in GeofenceRepository, without any server check.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.GeofenceRepository
import javax.inject.Inject

class GetStoredGeofenceIdsUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val geofenceRepository: GeofenceRepository

) : UseCase<NoParams, List<String>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<String>> {
        // GetGeofenceDetailUseCase requests details for these ids.
        return geofenceRepository.getStoredGeofenceIds()
    }

}
