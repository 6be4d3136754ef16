/*
 * Forwards to the LifecycleOwner extension with the owner passed first, for callers that want an
 * object rather than an extension.
 */
package core.arch.lifecycle.observer

import androidx.lifecycle.LifecycleOwner
import app.arch.livedata.observer.observe
import app.result.LoadingState
import app.result.ResultLiveData

/**
 * The owner-first form of [app.arch.livedata.observer.observe].
 */
object LiveDataObserver {
    /**
     * Errors and loading changes are ignored unless handlers are passed.
     */
    fun <T> observe(
        owner: LifecycleOwner,
        liveData: ResultLiveData<T>,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit = {},
        onStateChanged: (LoadingState) -> Unit = {}
    ) = owner.observe(liveData, onSuccess, onFailure, onStateChanged)

    fun <T> observe(owner: LifecycleOwner, liveData: ResultLiveData<T>, onSuccess: (T) -> Unit) =
        owner.observe(liveData, onSuccess)
}
