package app.result

import androidx.lifecycle.MutableLiveData

/**
 * Holds the outcome of an operation (its last result or error) and its loading state. The outcome
 * keeps only the latest of the two, so a result replaces an earlier error and the other way round.
 */
class ResultLiveData<T> {
    internal val outcome = MutableLiveData<Result<T>>()
    internal val loading = MutableLiveData<LoadingState>()

    fun setResult(t: T) {
        outcome.value = Result.success(t)
    }

    fun setError(t: Throwable) {
        outcome.value = Result.failure(t)
    }

    fun setLoading(state: LoadingState) {
        loading.value = state
    }

    /**
     * The last result, or null when there is none yet or the last outcome was an error.
     */
    fun currentValue(): T? = outcome.value?.getOrNull()
}
