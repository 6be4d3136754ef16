/*
 * Loads the EquipmentInfo of one equipment by id. An access token is fetched from UserService and
 * handed with the id to EquipmentRepository.getEquipmentInfo.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.repository.EquipmentRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetEquipmentInfoUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val equipmentRepository: EquipmentRepository

) : UseCase<GetEquipmentInfoUseCase.Params, EquipmentInfo>(schedulerProvider) {

    /**
     * equipmentId is the only input and is passed as it is.
     */
    data class Params(val equipmentId: String) : BaseParams()

    override fun buildObservable(params: Params): Observable<EquipmentInfo> {
        /**
         * If the token cannot be fetched, the error reaches the caller and getEquipmentInfo is not
         * called.
         */
        return authRepository.getAccessToken().flatMap { equipmentRepository.getEquipmentInfo(it, params.equipmentId) }
    }

}
