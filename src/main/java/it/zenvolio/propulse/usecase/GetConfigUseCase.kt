/*
 * Emits the Config from AppVersionRepository, with no input and no access token.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Config
import it.zenvolio.propulse.repository.AppVersionRepository
import javax.inject.Inject

class GetConfigUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val appVersionRepository: AppVersionRepository

) : UseCase<NoParams, Config>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Config> {
        // The repository Observable is returned as it is, and the emitted type is Config.
        return appVersionRepository.getAppVersion()
    }

}
