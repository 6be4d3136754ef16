/*
 * Hides the optional live data's loading indicator on every emitted item, ignoring the item
 * itself.
 */
package app.viewmodel

import app.result.LoadingState
import app.result.ResultLiveData
import io.reactivex.functions.Consumer

internal class HideOnNext<T>(private val liveData: ResultLiveData<T>?) : Consumer<T>  {
    override fun accept(t: T) {
        liveData?.setLoading(LoadingState.HIDE)
    }
}
