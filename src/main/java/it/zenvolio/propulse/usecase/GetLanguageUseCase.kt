/*
 * Loads the available languages through UserService, using an access token fetched from the same
 * service.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetLanguageUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, List<Language>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<Language>> {
        // Both the token and the languages come from authRepository, with the token request first.
        return authRepository.getAccessToken().flatMap { authRepository.getLanguages(it) }
    }

}
