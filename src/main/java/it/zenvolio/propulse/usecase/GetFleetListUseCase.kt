/*
 * Loads the list of fleets. An access token is fetched from UserService, then
 * FleetRepository.getFleetList is called with it.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Fleet
import it.zenvolio.propulse.repository.FleetRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetFleetListUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val fleetRepository: FleetRepository

) : UseCase<NoParams, List<Fleet>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<Fleet>> {
        // The fleet request waits for the token, and its list is emitted unchanged.
        return authRepository.getAccessToken().flatMap { fleetRepository.getFleetList(it) }
    }

}
