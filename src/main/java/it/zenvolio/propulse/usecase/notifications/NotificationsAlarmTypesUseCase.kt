package it.zenvolio.propulse.usecase.notifications

import core.domain.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.NoParams

class NotificationsAlarmTypesUseCase(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<NoParams, List<NotificationsAlarmType>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<NotificationsAlarmType>> {

        // Only the access token is passed here. Unlike the per-user notification queries, no user
        // id goes to the repository.
        return authRepository.getAccessToken()
                .flatMap { notificationsRepository.getNotificationsAlarmType(it) }

    }
}
