/*
 * Loads a fuel consumption report for a set of units, a range and a sort order. An access token is
 * fetched first, then ReportRepository.getFuelConsumptionReport is called with it and the Params
 * values.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetFuelConsumptionReportUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<GetFuelConsumptionReportUseCase.Params, List<FuelConsumptionResponse>>(schedulerProvider) {

    /**
     * from and to are Strings here, unlike the Long ranges in the other report Params. sortBy and
     * sortDir are forwarded unchecked.
     */
    data class Params(val unitIds: List<String>,
                      val from: String,
                      val to: String,
                      val sortBy: String,
                      val sortDir: String) : BaseParams()

    override fun buildObservable(params: Params): Observable<List<FuelConsumptionResponse>> {
        return authRepository.getAccessToken()
                .flatMap {
                    // The argument order differs from the other report calls: unitIds comes before
                    // the token, then from, to, sortBy and sortDir.
                    reportRepository.getFuelConsumptionReport(
                            params.unitIds,
                            it,
                            params.from,
                            params.to,
                            params.sortBy,
                            params.sortDir
                    )
                }
    }

}
