/*
 * Fetches the bounding box that the map first shows. An access token is obtained from UserService,
 * then EquipmentRepository.getInitialBoundingBox is called with it.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.repository.EquipmentRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetInitialBoundingBoxUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val equipmentRepository: EquipmentRepository

) : UseCase<NoParams, BoundingBox>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<BoundingBox> {
        // The box request waits for the token, and its BoundingBox is emitted unchanged.
        return authRepository.getAccessToken().flatMap { equipmentRepository.getInitialBoundingBox(it) }
    }

}
