/*
 * Adapts text-change and editor-action listeners to plain Kotlin callbacks.
 */
package it.zenvolio.propulse.util

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun TextView.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Only the after-change event is forwarded, and it carries the full current text.
        override fun afterTextChanged(editable: Editable?) =
            afterTextChanged.invoke(editable.toString())

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.onDone(consumer: () -> Unit,) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (EditorInfo.IME_ACTION_DONE in arrayOf(actionId)) {
            consumer()
            return@setOnEditorActionListener true
        }
        false
    }
}
