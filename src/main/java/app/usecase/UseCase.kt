package app.usecase

import app.SchedulerProvider
import io.reactivex.Observable

/**
 * Contract for a use case interactor.
 */
abstract class UseCase<in Input : Any, Output : Any>(
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Entrypoint for executing the use case.
     *
     * @param params the params to execute the use case with.
     */
    open fun execute(params: Input): Observable<Output> =
        buildObservable(params)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())

    /**
     * The implementing use case should describe here the construction of its operation to be exposed
     * and invoked by the ViewModel
     */
    abstract fun buildObservable(params: Input): Observable<Output>

    fun build(params: Input): Observable<Output> = execute(params)

    fun run(params: Input): Observable<Output> = execute(params)

    operator fun invoke(params: Input): Observable<Output> = execute(params)
}
