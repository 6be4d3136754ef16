/*
 * Saves one unit's web, mail and push flags for an alarm type. The user and the access token are
 * zipped into a user id and token pair. flatMap sends that pair with the params to
 * NotificationRepository.updateNotificationsUnit, whose NotificationsUnit becomes the result; each
 * zipped pair makes one request.
 */
package it.zenvolio.propulse.usecase.notifications

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.usecase.BaseParams
import javax.inject.Inject

class SetUnitUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val notificationsRepository: NotificationRepository

) : UseCase<SetUnitUseCase.SetUnitParams, NotificationsUnit>(schedulerProvider) {

    /**
     * The fields are in web, mail, push order, unlike the repository call below. unitName travels
     * to the repository along with unitId.
     */
    data class SetUnitParams(val alarmType: String,
                             val webEnabled: Boolean,
                             val mailEnabled: Boolean,
                             val pushEnabled: Boolean,
                             val unitId: String,
                             val unitName: String) : BaseParams()

    override fun buildObservable(params: SetUnitParams): Observable<NotificationsUnit> {

        // The repository takes the flags in mail, push, web order.
        return Observable.zip(authRepository.getUser(), authRepository.getAccessToken(), UnitUserInfoZipper)
                .flatMap {
                    // The user id from the pair goes first and the token last. Both are strings,
                    // so the compiler cannot catch them if they are swapped.
                    notificationsRepository.updateNotificationsUnit(
                            it.first,
                            params.alarmType,
                            params.mailEnabled,
                            params.pushEnabled,
                            params.webEnabled,
                            params.unitId,
                            params.unitName,
                            it.second
                    )
                }
    }

    private object UnitUserInfoZipper : BiFunction<User, String, Pair<String, String>> {
        override fun apply(t1: User, t2: String) = Pair(t1.userId, t2)
    }
}
