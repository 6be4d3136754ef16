/*
 * Password masking that shows every typed character as '*'.
 */
package it.zenvolio.propulse.ui.login

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {

    /**
     * Only get is overridden, so length, subSequence and toString still come from the unmasked
     * source.
     */
    override fun getTransformation(source: CharSequence, view: View?) =
        MaskedCharSequence(source)

    // Shows every character of the source as '*'
    inner class MaskedCharSequence(private val source: CharSequence) : CharSequence by source {
        override fun get(index: Int) = '*'
    }
}
