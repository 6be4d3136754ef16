/*
 * Stores geofence ids through GeofenceRepository and emits the id list the repository gives back.
 * The ids in Params go through unfiltered, so duplicates or an empty list reach the repository as
 * they are.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.GeofenceRepository
import javax.inject.Inject

class StoreGeofenceIdsUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val geofenceRepository: GeofenceRepository

) : UseCase<StoreGeofenceIdsUseCase.Params, List<String>>(schedulerProvider) {

    data class Params(val ids: List<String>) : BaseParams()

    override fun buildObservable(params: Params): Observable<List<String>> {
        return geofenceRepository.storeGeofenceIds(params.ids)
    }

}
