/*
 * Fetches the Firebase Cloud Messaging token and saves it through PreferencesDataSource, emitting
 * Unit after the save. The asynchronous Firebase Task is wrapped in an Observable so it fits the
 * UseCase stream.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import it.zenvolio.propulse.datasource.PreferencesDataSource
import javax.inject.Inject

class FirebaseTokenUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        val preferencesDataSource: PreferencesDataSource

) : UseCase<NoParams, Unit>(schedulerProvider) {

    /**
     * Observable.create turns the Task into one value and completion, or into an error. saveToken
     * runs in map, so it runs only on success. Each subscription asks FirebaseMessaging for the
     * token again.
     */
    override fun buildObservable(params: NoParams): Observable<Unit> {
        // Stores the current messaging token, as FirebaseMessaggingService.onNewToken does for a
        // new one.
        return Observable.create<String> { emitter ->
            FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { emitter.onNext(it); emitter.onComplete() }
                    .addOnFailureListener { emitter.onError(it) }
        }.map { preferencesDataSource.saveToken(it) }
    }

}
