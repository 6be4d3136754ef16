/*
 * Marks one recent alarm as read. An access token is fetched from UserService, then
 * ReportRepository.markRecentAlarmAsRead is called with the token and the whole RecentAlarm.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.RecentAlarm
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class MarkAlarmAsReadRecentUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<MarkAlarmAsReadRecentUseCase.Params, Boolean>(schedulerProvider) {

    /**
     * The full RecentAlarm object is passed on, not just its id.
     */
    data class Params(val recentAlarm: RecentAlarm) : BaseParams()

    override fun buildObservable(params: Params): Observable<Boolean> {
        /**
         * The update waits for the token, and the repository's Boolean is emitted.
         */
        return authRepository.getAccessToken()
                .flatMap { reportRepository.markRecentAlarmAsRead(it, params.recentAlarm) }
    }

}
