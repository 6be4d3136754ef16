/*
 * Loads an EquipmentCalendar for a list of units over a time range. An access token is fetched
 * first, then ReportRepository.getEquipmentCalendar is called with it.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.EquipmentCalendar
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class GetEquipmentCalendarUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val reportRepository: ReportRepository

) : UseCase<GetEquipmentCalendarUseCase.Params, EquipmentCalendar>(schedulerProvider) {

    /**
     * from and to are Long bounds, and unitIds is forwarded unchanged, so an empty list reaches
     * the repository as empty.
     */
    data class Params(val from: Long, val to: Long, val unitIds: List<String>) : BaseParams()

    override fun buildObservable(params: Params): Observable<EquipmentCalendar> {
        /**
         * The repository call starts only after the token is emitted, and it uses that token.
         */
        return authRepository.getAccessToken()
                .flatMap { reportRepository.getEquipmentCalendar(it, params.from, params.to, params.unitIds) }
    }

}
