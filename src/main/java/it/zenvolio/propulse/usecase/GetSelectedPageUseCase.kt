/*
 * Emits the HomePage given by HomeRepository.observeHomePage.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.repository.HomeRepository
import javax.inject.Inject

class GetSelectedPageUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val homeRepository: HomeRepository

) : UseCase<NoParams, HomePage>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<HomePage> {
        // The stream is returned as it is, so it emits for as long as the repository stream does.
        return homeRepository.observeHomePage()
    }

}
