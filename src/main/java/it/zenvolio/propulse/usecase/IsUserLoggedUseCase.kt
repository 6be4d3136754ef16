package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.ProPulseException
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class IsUserLoggedUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, Login>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Login> {
        // A stored login that is not valid (no user id or token) is reported as an error, so the
        // caller goes to the login screen.
        return authRepository.getCurrentLogin()
                .flatMap { login ->
                    if (login.isValid) Observable.just(login)
                    else Observable.error<Login>(ProPulseException.userNotLogged())
                }
    }

}
