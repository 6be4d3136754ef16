/*
 * Switches one notification channel on or off for several units at once. The user and the access
 * token are zipped into a pair of user id and token, which flatMap passes with the params to
 * NotificationRepository.updateNotificationsUnits. The NotificationsUnitList the repository emits
 * is the result. An error from either auth source ends the zip, so no update is sent.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import it.zenvolio.propulse.entity.NotificationType
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.BaseParams
import javax.inject.Inject

class SetUnitForUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<SetUnitForUseCase.SetUnitForParams, NotificationsUnitList>(schedulerProvider) {

    /**
     * Turns the channel given by type on or off for all the listed units.
     */
    data class SetUnitForParams(val alarmType: String,
                                val type: NotificationType,
                                val enabled: Boolean,
                                val unitIds: List<String>) : BaseParams()

    override fun buildObservable(params: SetUnitForParams): Observable<NotificationsUnitList> {

        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), UnitForUserInfoZipper)
                .flatMap {
                    // The argument order differs from the pair: the token (second) comes before
                    // the alarm type and the user id (first) goes last. Both are strings, so
                    // swapping them would still compile.
                    notificationsRepository.updateNotificationsUnits(
                            params.type,
                            it.second,
                            params.alarmType,
                            params.enabled,
                            params.unitIds,
                            it.first
                    )
                }
    }

    private object UnitForUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }
}
