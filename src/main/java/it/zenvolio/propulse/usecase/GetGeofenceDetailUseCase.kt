/*
 * Loads the details of every stored geofence id. An access token is fetched, the ids are read from
 * GeofenceRepository, and each geofence is then requested with that token.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetGeofenceDetailUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<NoParams, List<GeofenceDetail>>(schedulerProvider) {

    /**
     * concatMap requests one detail at a time and waits for each to complete. toList emits a
     * single list once all are done, so an empty id list gives an empty list, and one failed
     * request fails the whole result.
     */
    override fun buildObservable(params: NoParams): Observable<List<GeofenceDetail>> {
        // Details of the stored geofence ids, in the order of the ids.
        return authRepository.getAccessToken()
                .flatMap { token ->
                    geofenceRepository.getStoredGeofenceIds()
                            .flatMap { ids ->
                                Observable.fromIterable(ids)
                                        .concatMap { geofenceRepository.getGeofenceDetail(it, token) }
                                        .toList()
                                        .toObservable()
                            }
                }
    }

}
