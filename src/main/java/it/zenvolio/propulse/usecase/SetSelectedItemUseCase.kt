/*
 * Stores the chosen equipment through ReportRepository and emits the repository's Boolean as is.
 * The list in SetSelectedItemParams is passed on whole with no check, so an empty list reaches the
 * repository too.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.repository.ReportRepository
import javax.inject.Inject

class SetSelectedItemUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val reportRepository: ReportRepository

) : UseCase<SetSelectedItemUseCase.SetSelectedItemParams, Boolean>(schedulerProvider) {

    data class SetSelectedItemParams(val selectedItems: List<EquipmentInfo>) : BaseParams()

    override fun buildObservable(params: SetSelectedItemParams): Observable<Boolean> {
        return reportRepository.setSelectedEquipment(params.selectedItems)
    }

}
