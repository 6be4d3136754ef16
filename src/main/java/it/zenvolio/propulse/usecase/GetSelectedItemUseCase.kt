/*
 * Emits the equipment list currently selected in ReportRepository, with no token and no network
 * step here.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.repository.ReportRepository
import javax.inject.Inject

class GetSelectedItemUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val reportRepository: ReportRepository

) : UseCase<NoParams, List<EquipmentInfo>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<EquipmentInfo>> {
        // GetLastInfoUseCase reads this same list.
        return reportRepository.getSelectedEquipment()
    }

}
