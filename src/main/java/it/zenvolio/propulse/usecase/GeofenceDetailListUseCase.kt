package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GeofenceDetailListUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<NoParams, Boolean>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Boolean> {
        // Keeps only the stored geofence ids whose geofence still exists on the server, so the
        // geofences shown later never point at a deleted one.
        return authRepository.getAccessToken()
                .flatMap { geofenceRepository.getGeofences(it) }
                .flatMap { geofences ->
                    geofenceRepository.getStoredGeofenceIds()
                            .map { ids -> ids.filter { id -> geofences.any { it.id == id } } }
                }
                .flatMap { geofenceRepository.storeGeofenceIds(it) }
                .map { true }
    }

}
