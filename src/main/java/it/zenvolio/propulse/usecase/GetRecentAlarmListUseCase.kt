/*
 * Loads the recent alarms. An access token is fetched from UserService, then
 * AccountRepository.getRecentAlarms is called with it.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.RecentAlarm
import it.zenvolio.propulse.repository.AccountRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetRecentAlarmListUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val accountRepository: AccountRepository

) : UseCase<NoParams, List<RecentAlarm>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<RecentAlarm>> {
        // The token request runs first, and the list of RecentAlarm is emitted unchanged.
        return authRepository.getAccessToken().flatMap { accountRepository.getRecentAlarms(it) }
    }

}
