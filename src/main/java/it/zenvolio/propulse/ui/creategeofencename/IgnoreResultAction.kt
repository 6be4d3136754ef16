package it.zenvolio.propulse.ui.creategeofencename

import app.result.LoadingState

/**
 * This handler discards the LoadingState, for callers that need no action on failure.
 */
@Suppress("CanBeParameter")
class IgnoreResultAction : (LoadingState) -> Unit {
    override fun invoke(p1: LoadingState) {
        // Do nothing
    }

}
