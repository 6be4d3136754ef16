/*
 * Records through HomeRepository whether the map permission has been requested. buildObservable
 * hands back the repository's Boolean observable unchanged, and the scheduler provider goes to the
 * UseCase superclass.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.HomeRepository
import javax.inject.Inject

class SetMapPermissionRequestedUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val homeRepository: HomeRepository

) : UseCase<SetMapPermissionRequestedUseCase.Params, Boolean>(schedulerProvider) {

    data class Params(val requested: Boolean) : BaseParams()

    override fun buildObservable(params: Params): Observable<Boolean> {
        return homeRepository.setMapPermissionRequested(params.requested)
    }

}
