/*
 * Emits the stored Login from UserService, without checking whether it is valid.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetLoginUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, Login>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Login> {
        // The getCurrentLogin stream is returned as it is.
        return authRepository.getCurrentLogin()
    }

}
