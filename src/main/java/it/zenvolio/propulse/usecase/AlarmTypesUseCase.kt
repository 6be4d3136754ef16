/*
 * Fetches the list of alarm types. The access token from the user service is passed to the report
 * repository, and that repository's list becomes the result of the use case, which is built on the
 * scheduler provider.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class AlarmTypesUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<NoParams, List<AlarmType>>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<List<AlarmType>> {
        // flatMap starts one report request for each token emitted, so a token source that emits
        // more than once yields more than one list.
        return authRepository.getAccessToken()
                .flatMap { token -> reportRepository.getAlarmTypes(token) }
    }

}
