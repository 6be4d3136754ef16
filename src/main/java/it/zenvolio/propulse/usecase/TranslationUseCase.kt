/*
 * Loads translations in two steps. The access token comes from authRepository first, then flatMap
 * calls homeRepository.getTranslations with each token emitted. An error in the token step ends
 * the stream before any translation request is made.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Translation
import it.zenvolio.propulse.repository.HomeRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class TranslationUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val homeRepository: HomeRepository

) : UseCase<NoParams, Translation>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Translation> {
        return authRepository.getAccessToken().flatMap { homeRepository.getTranslations(it) }
    }

}
