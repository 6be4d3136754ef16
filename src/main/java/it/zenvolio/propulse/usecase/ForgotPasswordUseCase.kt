/*
 * Asks UserService to start password recovery for a username and email pair, and emits its Boolean
 * result.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class ForgotPasswordUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<ForgotPasswordUseCase.ForgotPasswordParams, Boolean>(schedulerProvider) {

    /**
     * Both fields go to recoverPassword as given, with no check here for blank values.
     */
    data class ForgotPasswordParams(val username: String, val email: String) : BaseParams()

    override fun buildObservable(params: ForgotPasswordParams): Observable<Boolean> {
        /**
         * No access token is requested before recoverPassword.
         */
        return authRepository.recoverPassword(params.username, params.email)
    }

}
