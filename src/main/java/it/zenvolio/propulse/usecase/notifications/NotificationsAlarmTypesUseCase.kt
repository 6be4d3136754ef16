/*
 * Fetches the list of notification alarm types by passing the access token from the user service
 * to the notification repository. Unlike the per-type notification use cases, it needs no user id
 * and no params.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.NoParams
import javax.inject.Inject

class NotificationsAlarmTypesUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<NoParams, List<NotificationsAlarmType>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<NotificationsAlarmType>> {

        // Each token emitted starts a separate repository request, and flatMap merges their
        // results into one stream.
        return authRepository.getAccessToken()
                .flatMap { notificationsRepository.getNotificationsAlarmTypes(it) }

    }
}
