/*
 * Sends an observable's error to the optional live data, and with none the error is dropped.
 */
package app.viewmodel

import app.result.ResultLiveData
import io.reactivex.functions.Consumer

internal class ErrorConsumer<T>(private val liveData: ResultLiveData<T>?) : Consumer<Throwable>  {
    override fun accept(t: Throwable) {
        liveData?.setError(t)
    }
}
