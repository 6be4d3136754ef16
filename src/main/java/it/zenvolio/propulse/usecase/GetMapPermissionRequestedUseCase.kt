/*
 * Reports from HomeRepository whether the map permission has already been requested.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.HomeRepository
import javax.inject.Inject

class GetMapPermissionRequestedUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val homeRepository: HomeRepository

) : UseCase<GetMapPermissionRequestedUseCase.Params, Boolean>(schedulerProvider) {

    /**
     * Params carries no fields and exists only to fit the UseCase type.
     */
    class Params : BaseParams()

    override fun buildObservable(params: Params): Observable<Boolean> {
        /**
         * The Params value is unused; the result comes entirely from the repository.
         */
        return homeRepository.isMapPermissionRequested()
    }

}
