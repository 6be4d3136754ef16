package it.zenvolio.propulse.ui.creategeofencename

import app.result.ErrorResult

/**
 * This handler discards the ErrorResult, for callers that need no action on failure.
 */
@Suppress("CanBeParameter")
class IgnoreResultAction : (ErrorResult) -> Unit {
    override fun invoke(p1: ErrorResult) {
        // Do nothing
    }

}
