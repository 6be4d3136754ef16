/*
 * Reports whether the notification mode is custom. The user and access token are zipped into a
 * pair of user id and token. The repository returns the mode as a string, and CustomTypeMatcher
 * turns it into a Boolean.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.NoParams
import javax.inject.Inject

class NotificationsCustomAlarmTypeUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<NoParams, Boolean>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Boolean> {

        // The mode request runs only after zip has one user and one token; if any step fails, the
        // subscriber gets the error instead of a Boolean.
        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), EnabledUserInfoZipper)
                .flatMap { notificationsRepository.getNotificationMode(it.first, it.second) }
                .map(CustomTypeMatcher)
    }

    private object EnabledUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }

    private object CustomTypeMatcher : Function<String, Boolean> {

        override fun apply(t: String): Boolean {
            return isCustomType(t)
        }

        /**
         * Only the exact, case-sensitive string "CUSTOM" counts as custom; for example, "custom"
         * and " CUSTOM" both give false.
         */
        fun isCustomType(value: String): Boolean {
            return when (value) {
                "CUSTOM" -> true
                else -> false
            }
        }

    }
}
