/*
 * Loads the movement history over a time range. After an access token is fetched,
 * ReportRepository.getHistoryReport emits a BoundingBox paired with the list of HistoryItem.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.HistoryItem
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetHistoryReportUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<GetHistoryReportUseCase.DateRangeParams, Pair<BoundingBox, List<HistoryItem>>>(schedulerProvider) {

    /**
     * from and to are Long bounds; no equipment ids are part of these Params.
     */
    data class DateRangeParams(val from: Long, val to: Long) : BaseParams()

    /**
     * The repository's pair is emitted unchanged, and a token error ends the stream before the
     * report request.
     */
    override fun buildObservable(params: DateRangeParams): Observable<Pair<BoundingBox, List<HistoryItem>>> {
        // The report covers the equipment selected in the report repository.
        return authRepository.getAccessToken()
                .flatMap { reportRepository.getHistoryReport(it, params.from, params.to) }
    }

}
