/*
 * Small extensions for views, drawables, sizes and MutableDateTime values. The MutableDateTime
 * helpers share one rule: a millis value of 0 marks a date as unset. init() sets that mark, now()
 * overwrites it, and changed() reports whether it is gone.
 */
package it.zenvolio.propulse.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import org.joda.time.Instant
import org.joda.time.MutableDateTime

fun MutableDateTime.changed() =
    this.millis != 0L

/**
 * Both conversions use the system display density and truncate toward zero; at density 2.0, 25 px
 * gives 12 dp.
 */
fun Int.pxToDp() =
    (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.dpToPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()
 
fun MutableDateTime.init(): MutableDateTime {
    this.millis = 0L
    return this
}

fun MutableDateTime.now(): MutableDateTime {
    this.millis = Instant.now().millis
    return this
}

fun Drawable.tint(color: Int): Drawable {
    // Mutating the wrapped drawable keeps the tint from reaching other drawables that share its
    // state.
    val wrapped = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrapped, color)
    return wrapped
}

fun View.toBitmap(): Bitmap {
    // Replaces any existing layout params. With UNSPECIFIED specs the view is measured at its
    // natural size, and the bitmap matches that size.
    this.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(measureSpec, measureSpec)
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
    val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    this.draw(Canvas(bitmap))
    return bitmap
}

// Falls back to a grey colour when no hex value is given
fun toHexColor(hex: String?) = hex?.let { if (it.isNotEmpty()) "#$it" else "#A8A8A8" } ?: "#A8A8A8"

fun drawableId(name: String?, context: Context, default: Int): Int {
    if (name.isNullOrEmpty())
        return default
    // Resource names cannot contain hyphens, so "ic-run" is looked up as "ic_run". getIdentifier
    // returns 0 when nothing matches, and that case falls through to default.
    val resourceId = context.resources.getIdentifier(
        name.replace("-", "_"), "drawable", context.packageName)
    if (resourceId > 0) {
        return resourceId
    }
    return default
}
