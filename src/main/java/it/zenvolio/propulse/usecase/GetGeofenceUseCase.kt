/*
 * Gathers what the geofence form needs for one geofence. After an access token is fetched, three
 * GeofenceRepository requests run in parallel, and their results are combined into a
 * GeofenceNameModel.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.Function3
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.ui.creategeofencename.GeofenceNameModel
import javax.inject.Inject

class GetGeofenceUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<GetGeofenceUseCase.Params, GeofenceNameModel>(schedulerProvider) {

    /**
     * fenceId is used twice: on its own for the detail, and wrapped in a one-item list for the
     * assigned equipment.
     */
    data class Params(val fenceId: String) : BaseParams()

    override fun buildObservable(params: Params): Observable<GeofenceNameModel> {
        // The geofence, the notification groups and the equipment assigned to it, for the form.
        return authRepository.getAccessToken()
                .flatMap {
                    // zip pairs the nth value of each source and calls the GeofenceNameModel
                    // constructor with the detail, groups and equipment in that order. If any
                    // source errors, the result errors. If any source completes without a value,
                    // nothing is emitted.
                    Observable.zip(
                            geofenceRepository.getGeofenceDetail(params.fenceId, it),
                            geofenceRepository.getNotificationGroups(it),
                            geofenceRepository.getAssignedEquipment(listOf(params.fenceId), it),
                            Function3(::GeofenceNameModel)
                    )
                }
    }

}
