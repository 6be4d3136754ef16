/*
 * Pairs the latest username and email strings for combineLatest in the reset form.
 */
package it.zenvolio.propulse.ui.forgotPassword

import io.reactivex.functions.BiFunction

object PairCombiner: BiFunction<String, String, Pair<String, String>> {
    override fun apply(a: String, b: String): Pair<String, String> {
        return Pair(a,b)
    }
}
