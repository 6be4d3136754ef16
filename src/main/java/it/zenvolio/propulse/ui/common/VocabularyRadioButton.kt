/*
 * Radio button that replaces each assigned text, layout text included, with its Vocabulary
 * translation, using the original string as the key. On API 23 and up it lays lines out with the
 * simple break strategy.
 */
package it.zenvolio.propulse.ui.common

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import it.zenvolio.propulse.data.models.config.Vocabulary

class VocabularyRadioButton(context: Context, attrs: AttributeSet) :
    AppCompatRadioButton(context, attrs) {

    override fun setText(text: CharSequence, type: BufferType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE)
        }
        super.setText(Vocabulary.getTranslation(context,text.toString()), type)
    }
}
