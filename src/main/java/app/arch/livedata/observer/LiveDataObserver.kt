package app.arch.livedata.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.result.LoadingState
import app.result.ResultLiveData

/**
 * Observes [model] while this owner is alive: results go to [success], errors to [error] and
 * loading changes to [loading].
 */
fun <T> LifecycleOwner.observe(
    model: ResultLiveData<T>,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    loading: (LoadingState) -> Unit = {}
) {
    model.outcome.observe(this, Observer { it?.fold(success, error) })
    model.loading.observe(this, Observer { it?.let(loading) })
}

/**
 * Results only, for calls that pass [success] as a trailing lambda.
 */
fun <T> LifecycleOwner.observe(model: ResultLiveData<T>, success: (T) -> Unit) =
    observe(model, success, {})
