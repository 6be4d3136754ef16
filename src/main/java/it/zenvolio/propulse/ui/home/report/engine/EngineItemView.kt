/*
 * Draws an engine on/off timeline as a horizontal bar. setSchedule stores a time range and its
 * slots. onDraw fills the view with the no-data colour, then paints each ON slot green and each
 * other known slot grey. Each slot is placed by scaling its seconds of day to the view width over
 * the range's length in seconds.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.topcontierra.blend.R
import it.zenvolio.propulse.model.EngineSlotParsed
import it.zenvolio.propulse.entity.EngineSlotType
import org.joda.time.LocalTime

class EngineItemView : View {
    /**
     * Property defaults are set before this body runs, so loadColors then replaces them with the
     * resource colours.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadColors(context)
    }

    var onGreen = Color.GREEN
    var offGrey = Color.LTGRAY
    var noDataGrey = Color.DKGRAY

    fun loadColors(context: Context) {
        onGreen = ContextCompat.getColor(context, R.color.engine_on)
        offGrey = ContextCompat.getColor(context, R.color.engine_off)
        noDataGrey = ContextCompat.getColor(context, R.color.engine_no_data)
    }

    private var rangeStart: LocalTime = LocalTime(0)
    private var rangeEnd: LocalTime = LocalTime(0)
    private var slots: List<EngineSlotParsed> = listOf()
    /**
     * Only stores the values; they appear on the next draw.
     */
    fun setSchedule(rangeStart: LocalTime, rangeEnd: LocalTime, slots: List<EngineSlotParsed>) {
        this.rangeStart = rangeStart
        this.rangeEnd = rangeEnd
        this.slots = slots
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            it.drawColor(noDataGrey)

            val width = it.width
            val height = it.height
            if (width <= 0 || height <= 0) return

            // Range length in seconds; an empty or reversed range draws only the no-data
            // background.
            val timeRange = (rangeEnd.millisOfDay - rangeStart.millisOfDay) / 1000
            if (timeRange <= 0) return

            slots.forEach { slot ->
                if (slot.type == EngineSlotType.UNKNOWN) {
                    return@forEach
                }

                val slotStart = slot.start.millisOfDay / 1000
                // An open-ended slot runs to the end of the range
                var slotEnd = slot.end.millisOfDay / 1000
                if (slotEnd <= 0) slotEnd = timeRange
                val slotDuration = slotEnd - slotStart
                // Slots that end at or before their start are skipped.
                if (slotDuration <= 0) return@forEach

                // Example: a range of 00:00–12:00 gives timeRange 43200; on a 1000 px view, a slot
                // from 03:00 to 06:00 (10800 to 21600 s) spans x 250 to 500.
                val xStart = (slotStart * width.toFloat()) / timeRange.toFloat()
                val xEnd = (slotEnd * width.toFloat()) / timeRange.toFloat()
                paint.color = when (slot.type) {
                    EngineSlotType.ON -> onGreen
                    else -> offGrey
                }
                it.drawRect(xStart, 0f, xEnd, height.toFloat(), paint)
            }
        }
    }

    /**
     * Shared by every rectangle; its colour is set again before each draw.
     */
    val paint = Paint()
}
