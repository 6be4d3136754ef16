/*
 * Loads the last info of the selected equipment. An access token is fetched, the selected
 * equipment list is read from ReportRepository, and getPerformanceReport is then called with that
 * token.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.LastInfo
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetLastInfoUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<NoParams, LastInfo>(schedulerProvider) {

    /**
     * The unitId of the first list entry is used. With an empty selection, first() throws, so the
     * stream ends in that error and no report request is made.
     */
    override fun buildObservable(params: NoParams): Observable<LastInfo> {
        // The last info is read for the first selected equipment.
        return authRepository.getAccessToken()
                .flatMap { token ->
                    reportRepository.getSelectedEquipment()
                            .flatMap { reportRepository.getPerformanceReport(token, it.first().unitId) }
                }
    }

}
