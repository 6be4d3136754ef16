/*
 * Loads the notification groups. An access token is fetched from UserService, then
 * GeofenceRepository.getNotificationGroups is called with it, and the list is emitted.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.NotificationGroup
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetNotificationGroupsUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<NoParams, List<NotificationGroup>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<NotificationGroup>> {
        // GetGeofenceUseCase also makes this repository call, as one of the three requests it
        // combines.
        return authRepository.getAccessToken().flatMap { geofenceRepository.getNotificationGroups(it) }
    }

}
