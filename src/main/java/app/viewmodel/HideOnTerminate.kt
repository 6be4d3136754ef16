package app.viewmodel

import app.result.ErrorResult
import app.result.ResultLiveData
import io.reactivex.functions.Action

/**
 * Hides loading on completion or error, which covers streams that emit nothing.
 */
internal class HideOnTerminate<T>(private val liveData: ResultLiveData<T>?) : Action {
    override fun run() {
        liveData?.setLoading(ErrorResult.HIDE)
    }
}
