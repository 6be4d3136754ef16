/*
 * Edit field whose hint is translated through Vocabulary once, at construction. A hint set later
 * shows untranslated until updateHint is called again.
 */
package it.zenvolio.propulse.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import it.zenvolio.propulse.data.models.config.Vocabulary

class VocabularyEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    init {updateHint()
    }

    fun updateHint(){
        hint = Vocabulary.getTranslation(
            context = context,
            key = hint.toString()
        )
    }
}
