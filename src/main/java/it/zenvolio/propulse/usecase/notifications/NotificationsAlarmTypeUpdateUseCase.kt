/*
 * Sends the web, push and mail notification flags for one alarm type and emits the state the
 * repository returns. The user and access token are zipped into a pair of user id and token, which
 * the flatMap passes to the repository update together with the params.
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

class NotificationsAlarmTypeUpdateUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<NotificationsAlarmTypeUpdateUseCase.AlarmTypeUpdateParams, NotificationsAlarmTypeState>(schedulerProvider) {

    /**
     * All four fields are required by the constructor, so a caller must supply every channel flag
     * even when it changes only one of them.
     */
    data class AlarmTypeUpdateParams(val alarmType: String,
                      val webEnabled: Boolean,
                      val pushEnabled: Boolean,
                      val mailEnabled: Boolean) : BaseParams()

    override fun buildObservable(params: AlarmTypeUpdateParams): Observable<NotificationsAlarmTypeState> {

        /**
         * The update is sent only after zip has one user and one token; if either source fails,
         * the error reaches the subscriber and no update is made.
         */
        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), AlarmTypeUpdateUserInfoZipper)
                .flatMap {
                    // Params declares web before push, but the repository takes push first. The
                    // values are passed by position in the repository's order, so both orders must
                    // stay matched.
                    notificationsRepository.updateNotificationsAlarmTypeState(
                            it.first,
                            params.alarmType,
                            params.pushEnabled,
                            params.webEnabled,
                            params.mailEnabled,
                            it.second
                    )
                }
    }

    /**
     * Same pairing as the other notification use cases: user id first and token second, which the
     * update call takes as its first and last arguments.
     */
    private object AlarmTypeUpdateUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }
}
