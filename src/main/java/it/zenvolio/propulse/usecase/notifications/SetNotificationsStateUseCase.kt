/*
 * Changes the user's notification mode on the server. The user and the access token from
 * authRepository are zipped into a pair of user id and token, then sent with the requested mode to
 * NotificationRepository. Zip pairs the two streams' emissions in order, so no request is made
 * until both have emitted, and an error from either ends the stream.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.BaseParams
import javax.inject.Inject

class SetNotificationsStateUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<SetNotificationsStateUseCase.SetNotificationsStateParams, Boolean>(schedulerProvider) {

    /**
     * notificationMode is "CUSTOM" or "DISABLED".
     */
    data class SetNotificationsStateParams(val notificationMode: String) : BaseParams()

    override fun buildObservable(params: SetNotificationsStateParams): Observable<Boolean> {

        // The mode the server answers with is reduced to whether notifications are CUSTOM.
        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), StateUserInfoZipper)
                .flatMap { notificationsRepository.updateNotificationMode(it.first, params.notificationMode, it.second) }
                .map { it == "CUSTOM" }
    }

    /**
     * Keeps only the User's userId, first in the pair, with the token second.
     */
    private object StateUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }
}
