/*
 * Loads the measurement options through UserService, using an access token fetched from the same
 * service.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetMeasurementUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<NoParams, List<Measurement>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<Measurement>> {
        // The measurement request starts only after the token is emitted.
        return authRepository.getAccessToken().flatMap { authRepository.getMeasurements(it) }
    }

}
