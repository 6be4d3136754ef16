/*
 * Stores each emitted item as the optional live data's result, and with none it does nothing.
 */
package app.viewmodel

import app.result.ResultLiveData
import io.reactivex.functions.Consumer

internal class ResultConsumer<T>(private val liveData: ResultLiveData<T>?) : Consumer<T>  {
    override fun accept(t: T) {
        liveData?.setResult(t)
    }
}
