/*
 * Signs in with a username and password through UserService, and emits the Login that the service
 * returns.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class LoginUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<LoginUseCase.LoginParams, Login>(schedulerProvider) {

    /**
     * Both values are passed to login as given, with no check here for blank input.
     */
    data class LoginParams(val username: String, val password: String) : BaseParams()

    override fun buildObservable(params: LoginParams): Observable<Login> {
        /**
         * No token is fetched first, since the login call itself produces the Login.
         */
        return authRepository.login(params.username, params.password)
    }

}
