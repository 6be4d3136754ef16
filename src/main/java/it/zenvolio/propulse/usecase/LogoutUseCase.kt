/*
 * Ends the session: an access token is fetched, then UserService.removeSession is called with it,
 * and its Boolean is emitted.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class LogoutUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, Boolean>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Boolean> {
        // If the token cannot be fetched, removeSession is not called.
        return authRepository.getAccessToken().flatMap { authRepository.removeSession(it) }
    }

}
