/*
 * Gives view models one way to run observables: each runs on the io scheduler, delivers on the ui
 * scheduler, and reports loading, result and error to an optional ResultLiveData. Every
 * subscription joins a CompositeDisposable that onCleared disposes, so the work stops when the
 * view model goes away.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.SchedulerProvider
import app.result.ResultLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel (
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {
    open var disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    open fun <Output> addDisposable(
        observable: Observable<Output>,
        liveData: ResultLiveData<Output>? = null
    ) {
        // The composite is disposed once the view model is cleared, which then starts no more work
        if (disposables.isDisposed) return
        disposables.add(bindObservable(observable, liveData))
    }

    /**
     * The form subclasses call: the same as [addDisposable].
     */
    fun <Output> execute(observable: Observable<Output>, liveData: ResultLiveData<Output>? = null) =
        addDisposable(observable, liveData)

    /**
     * Loading shows on subscribe, hides on every item and hides again on completion or error. With
     * no liveData, every step does nothing.
     */
    private fun <Output> bindObservable(
        observable: Observable<Output>,
        liveData: ResultLiveData<Output>?
    ): Disposable =
        observable
        .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(ShowOnSubscribe(liveData))
                .doOnNext(HideOnNext(liveData))
                .doOnTerminate(HideOnTerminate(liveData))
                .subscribe(ResultConsumer(liveData), ErrorConsumer(liveData))
}
