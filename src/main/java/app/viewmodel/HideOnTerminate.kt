/*
 * Hides the optional live data's loading indicator once the stream completes or fails.
 */
package app.viewmodel

import app.result.LoadingState
import app.result.ResultLiveData
import io.reactivex.functions.Action

internal class HideOnTerminate<T>(private val liveData: ResultLiveData<T>?) : Action {
    override fun run() {
        liveData?.setLoading(LoadingState.HIDE)
    }
}
