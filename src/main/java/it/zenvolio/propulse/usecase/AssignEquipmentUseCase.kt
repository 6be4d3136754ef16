/*
 * Assigns equipment through the geofence repository. It first gets an access token, then flatMaps
 * it into assignEquipment with the request list. The assignment starts only after the token emits,
 * once for each token emitted. Scheduling is left to the UseCase base through schedulerProvider.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class AssignEquipmentUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<AssignEquipmentUseCase.Params, Assignment>(schedulerProvider) {

    /**
     * The list is forwarded as given, even when empty.
     */
    data class Params(val assignments: List<AssignmentRequest>) : BaseParams()

    override fun buildObservable(params: Params): Observable<Assignment> {
        return authRepository.getAccessToken()
                .flatMap { geofenceRepository.assignEquipment(params.assignments, it) }
    }

}
