/*
 * Sets the home page through HomeRepository.setHomePage and emits the HomePage that the
 * repository's observable gives. Nothing compares it with the page that was sent in
 * SetSelectedPageParams.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.repository.HomeRepository
import javax.inject.Inject

class SetSelectedPageUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val homeRepository: HomeRepository

) : UseCase<SetSelectedPageUseCase.SetSelectedPageParams, HomePage>(schedulerProvider) {

    data class SetSelectedPageParams(val selectedPage: HomePage) : BaseParams()

    override fun buildObservable(params: SetSelectedPageParams): Observable<HomePage> {
        return homeRepository.setHomePage(params.selectedPage)
    }

}
