/*
 * Loads the equipment shown on the map for a bounding box and zoom level. An access token is
 * fetched first, then EquipmentRepository.getEquipments is called with that token and both Params
 * values.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Equipment
import it.zenvolio.propulse.repository.EquipmentRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetEquipmentsUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val equipmentRepository: EquipmentRepository

) : UseCase<GetEquipmentsUseCase.Params, List<Equipment>>(schedulerProvider) {

    /**
     * boundingBox and zoom are passed in this order after the token, with no check on their values
     * here.
     */
    data class Params(val boundingBox: BoundingBox, val zoom: Int) : BaseParams()

    /**
     * Each token emitted starts one getEquipments request. A token error ends the stream before
     * any request.
     */
    override fun buildObservable(params: Params): Observable<List<Equipment>> {
        // zoom is the map zoom level, which the remote source sends as the zoom query.
        return authRepository.getAccessToken()
                .flatMap { equipmentRepository.getEquipments(it, params.boundingBox, params.zoom) }
    }

}
