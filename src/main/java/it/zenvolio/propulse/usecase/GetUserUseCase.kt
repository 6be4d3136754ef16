/*
 * Emits the User given by UserService.getUser, without fetching a token first.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetUserUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, User>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<User> {
        // The stream is returned as it is.
        return authRepository.getUser()
    }

}
