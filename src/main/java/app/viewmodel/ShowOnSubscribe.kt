/*
 * Shows the optional live data's loading indicator when a subscription starts, before any item or
 * error arrives.
 */
package app.viewmodel

import app.result.LoadingState
import app.result.ResultLiveData
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ShowOnSubscribe<T>(private val liveData: ResultLiveData<T>?) : Consumer<Disposable>  {
    override fun accept(d: Disposable) {
        liveData?.setLoading(LoadingState.SHOW)
    }
}
