/*
 * Draws a symmetric pin outline inside a fixed 50 dp square. One cubic curve runs from the top
 * centre, bows out to the left edge and returns to the bottom centre. It is filled and stroked,
 * then drawn again mirrored about the vertical centre line to form the right half. All geometry is
 * computed once from the dp size and stroke width, not from the view's measured size. The stroke
 * colour can be changed from outside and is read again on each draw.
 */
package it.zenvolio.propulse.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.topcontierra.blend.R
import it.zenvolio.propulse.util.dpToPx

class EquipmentPin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF(0f, 0f, 50.dpToPx().toFloat(), 50.dpToPx().toFloat())
    private val strokePaint = Paint()
    private val fillPaint = Paint()
    private val strokeWidth = 2.dpToPx().toFloat()
    private val boundsWidth = rect.width()
    private val boundsHeight = rect.height()
    private val centerX = boundsWidth / 2
    private val centerY = boundsHeight / 2
    private val startPoint = PointF(centerX, 0f + strokeWidth)
    private val controlPoint = PointF(0f + strokeWidth, 0f + strokeWidth)
    private val midPoint = PointF(0f, centerY)
    private val endPoint = PointF(centerX, boundsHeight - strokeWidth / 2)
    private var strokeColor = ContextCompat.getColor(context, R.color.grey)


    override fun onDraw(canvas: Canvas) {
        strokePaint.color = strokeColor
        fillPaint.color = ContextCompat.getColor(context, R.color.pin_background_color)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth

        canvas.save()
        // Each draw builds the outline afresh.
        path.reset()
        path.moveTo(startPoint.x, startPoint.y)
        path.cubicTo(
            controlPoint.x,
            controlPoint.y,
            midPoint.x,
            midPoint.y,
            endPoint.x,
            endPoint.y
        )

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
        // mirror
        canvas.scale(-1f, 1f, centerX, centerY)
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
        canvas.restore()
    }

    fun setStroke(color: Int) {
        strokeColor = color
    }
}
