/*
 * Changes the password. It gets an access token, then calls changePassword with the token, the new
 * password and the old password, in that order, and emits whatever the repository emits.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<ChangePasswordUseCase.ChangePasswordParams, Any>(schedulerProvider) {

    /**
     * Both fields are Strings, so swapping new and old would still compile.
     */
    data class ChangePasswordParams(val newPassword: String, val oldPassword: String) : BaseParams()

    override fun buildObservable(params: ChangePasswordParams): Observable<Any> {
        return authRepository.getAccessToken()
                .flatMap { authRepository.changePassword(it, params.newPassword, params.oldPassword) }
    }

}
