package it.zenvolio.propulse.ui.forgotPassword

import c.a.a.d.c_2

import io.reactivex.functions.Function

/**
 * Turns each emitted c_2 into the String from its b().
 */
object EmailTextMapper: Function<c_2, String> {
    override fun apply(tv: c_2): String {
        return tv.b().toString()
    }
}
