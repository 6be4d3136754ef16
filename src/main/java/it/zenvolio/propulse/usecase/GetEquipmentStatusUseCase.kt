/*
 * Builds a status report over a time range. After an access token is fetched,
 * ReportRepository.getEquipmentReport emits a list pairing each EquipmentInfo with its list of
 * EquipmentStatus entries.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetEquipmentStatusUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<GetEquipmentStatusUseCase.Params, List<Pair<EquipmentInfo, List<EquipmentStatus>>>>(schedulerProvider) {

    /**
     * Params holds only the Long range; no ids travel through Params.
     */
    data class Params(val from: Long, val to: Long) : BaseParams()

    /**
     * The nested result type is the repository's own, and it is emitted without any reshaping.
     */
    override fun buildObservable(params: Params): Observable<List<Pair<EquipmentInfo, List<EquipmentStatus>>>> {
        // The report covers the equipment selected in the report repository.
        return authRepository.getAccessToken()
                .flatMap { reportRepository.getEquipmentReport(it, params.from, params.to) }
    }

}
