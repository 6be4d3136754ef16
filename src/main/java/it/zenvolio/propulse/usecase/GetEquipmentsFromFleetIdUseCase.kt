/*
 * Lists the equipment of one fleet. An access token is fetched first, then
 * EquipmentRepository.getEquipmentInfoByFleet is called with it, and null entries are dropped from
 * the list it returns.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.repository.EquipmentRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetEquipmentsFromFleetIdUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val equipmentRepository: EquipmentRepository

) : UseCase<GetEquipmentsFromFleetIdUseCase.GetEquipmentsFromFleetIdParams, List<EquipmentInfo>>(schedulerProvider) {

    /**
     * fleetId is forwarded to the repository unchanged.
     */
    data class GetEquipmentsFromFleetIdParams(val fleetId: String) : BaseParams()

    override fun buildObservable(params: GetEquipmentsFromFleetIdParams): Observable<List<EquipmentInfo>> {
        /**
         * filterNotNull removes null items, so [a, null, b] becomes [a, b], and an empty list
         * stays empty. This also narrows the element type to non-null EquipmentInfo.
         */
        return authRepository.getAccessToken()
                .flatMap { equipmentRepository.getEquipmentInfoByFleet(it, params.fleetId) }
                .map { it.filterNotNull() }
    }

}
