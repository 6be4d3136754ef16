/*
 * Reports through EquipmentRepository whether the equipment image URLs are loaded, with no input
 * and no access token.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.EquipmentRepository
import javax.inject.Inject

class DynamicIconUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val equipmentRepository: EquipmentRepository

) : UseCase<NoParams, Boolean>(schedulerProvider) {

    /**
     * The repository Observable is returned unchanged, so its values and errors reach the caller
     * as they are.
     */
    override fun buildObservable(params: NoParams): Observable<Boolean> {
        return equipmentRepository.isEquipmentImageUrlsLoaded()
    }

}
