/*
 * Fetches the notification state of one alarm type. The user and access-token streams are zipped
 * into a pair of user id and token. Each pair, together with the alarm type from the params,
 * drives one repository request.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.BaseParams
import javax.inject.Inject

class NotificationsAlarmTypeStateUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<NotificationsAlarmTypeStateUseCase.AlarmTypeParams, NotificationsAlarmTypeState>(schedulerProvider) {

    data class AlarmTypeParams(val alarmType: String) : BaseParams()

    override fun buildObservable(params: AlarmTypeParams): Observable<NotificationsAlarmTypeState> {

        /**
         * zip pairs the nth user with the nth token and completes when either source completes, so
         * a source that emits nothing produces no request.
         */
        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), AlarmTypeUserInfoZipper)
                .flatMap { notificationsRepository.getNotificationsAlarmTypeState(it.first, params.alarmType, it.second) }
    }

    /**
     * Keeps only the user id from the User as the first value and the token as the second, in the
     * order the flatMap reads them.
     */
    private object AlarmTypeUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }
}
