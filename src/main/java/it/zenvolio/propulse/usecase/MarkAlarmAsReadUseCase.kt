/*
 * Marks one alarm as read by alarm id and unit id. An access token is fetched first, then
 * ReportRepository.markAlarmAsRead is called with it.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class MarkAlarmAsReadUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<MarkAlarmAsReadUseCase.Params, Boolean>(schedulerProvider) {

    /**
     * Both alarmId and unitId go to the repository, in that order after the token.
     */
    data class Params(val alarmId: String, val unitId: String) : BaseParams()

    override fun buildObservable(params: Params): Observable<Boolean> {
        /**
         * A token error ends the stream before the update is sent.
         */
        return authRepository.getAccessToken()
                .flatMap { reportRepository.markAlarmAsRead(it, params.alarmId, params.unitId) }
    }

}
