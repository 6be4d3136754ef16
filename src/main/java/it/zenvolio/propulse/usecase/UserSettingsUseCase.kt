/*
 * Maps each Login that the user service's current-login stream emits to its userSetting field,
 * which becomes the result of the use case.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.Function
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.UserSettings
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class UserSettingsUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, UserSettings>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<UserSettings> {

        return authRepository.getCurrentLogin().map(UserSettingsMapper)
    }

    private object UserSettingsMapper : Function<Login, UserSettings> {
        override fun apply(t: Login): UserSettings {
            // A login without settings yields a default-constructed UserSettings, so subscribers
            // always get a value and never a null.
            return t.userSetting ?: UserSettings()
        }
    }

}
