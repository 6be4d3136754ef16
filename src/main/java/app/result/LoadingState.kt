package app.result

/**
 * The loading state that travels with a [ResultLiveData]: SHOW when work starts, HIDE when it ends.
 */
enum class LoadingState {
    SHOW,
    HIDE
}
