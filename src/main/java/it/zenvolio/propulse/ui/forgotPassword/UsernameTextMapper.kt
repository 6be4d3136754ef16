package it.zenvolio.propulse.ui.forgotPassword

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

import io.reactivex.functions.Function

/**
 * Turns each emitted TextViewTextChangeEvent into the String from its text().
 */
object UsernameTextMapper: Function<TextViewTextChangeEvent, String> {
    override fun apply(tv: TextViewTextChangeEvent): String {
        return tv.text().toString()
    }
}
