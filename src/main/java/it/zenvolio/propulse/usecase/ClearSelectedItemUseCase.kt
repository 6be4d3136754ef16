/*
 * Clears the selected equipment in the report repository when subscribed. fromCallable runs the
 * clear and emits true once it returns, and an exception becomes an error.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.ReportRepository
import javax.inject.Inject

class ClearSelectedItemUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val reportRepository: ReportRepository

) : UseCase<NoParams, Boolean>(schedulerProvider) {

    override fun buildObservable(params: NoParams): Observable<Boolean> {
        return Observable.fromCallable {
            reportRepository.clearSelectedEquipment()
            // true signals only that the clear finished.
            true
        }
    }

}
