/*
 * Loads the alarms for a time range, a set of units and a set of alarm types. An access token is
 * fetched first, and then ReportRepository.getAlarmList is called with it.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.Alarm
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetAlarmListUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<GetAlarmListUseCase.Params, List<Alarm>>(schedulerProvider) {

    /**
     * from and to are Long bounds passed through as they are. unitIds and alarmTypes are not
     * filtered here, so an empty list is sent as empty.
     */
    data class Params(val from: Long,
                      val to: Long,
                      val unitIds: List<String>,
                      val alarmTypes: List<String>) : BaseParams()

    override fun buildObservable(params: Params): Observable<List<Alarm>> {
        /**
         * The token is the first argument, followed by the Params fields in declaration order.
         */
        return authRepository.getAccessToken()
                .flatMap { reportRepository.getAlarmList(it, params.from, params.to, params.unitIds, params.alarmTypes) }
    }

}
