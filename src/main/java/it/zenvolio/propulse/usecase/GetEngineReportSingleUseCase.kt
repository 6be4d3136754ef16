/*
 * Loads the engine time slots of one equipment over a time range. An access token is fetched from
 * UserService, then ReportRepository.getEngineReport is called, and its list of EngineSlot is
 * emitted.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetEngineReportSingleUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<GetEngineReportSingleUseCase.Params, List<EngineSlot>>(schedulerProvider) {

    /**
     * A single equipmentId and a Long from/to range. Nothing here checks that from is not after
     * to.
     */
    data class Params(val from: Long, val to: Long, val equipmentId: String) : BaseParams()

    override fun buildObservable(params: Params): Observable<List<EngineSlot>> {
        /**
         * The token is passed first, then from, to and the equipment id. A token error ends the
         * stream before any report request.
         */
        return authRepository.getAccessToken()
                .flatMap { reportRepository.getEngineReport(it, params.from, params.to, params.equipmentId) }
    }

}
