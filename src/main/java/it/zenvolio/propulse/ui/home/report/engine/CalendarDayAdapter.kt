/*
 * Shows calendar days as clickable cells. setDays swaps in a whole new list and redraws every
 * cell. Each bound cell takes its colours from its day's legend type and passes its date to
 * onDayClick when clicked. The adapter keeps no other state, so positions always index into the
 * list passed last.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks
import com.topcontierra.blend.R
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.view_calendar_day_item.view.*
import org.joda.time.DateTime

open class CalendarDayAdapter : RecyclerView.Adapter<CalendarDayAdapter.DayViewHolder>() {

    private var days: List<EngineCalendarDay> = emptyList()

    /**
     * Set by the host; until then, clicks do nothing.
     */
    var onDayClick: (DateTime) -> Unit = {}

    fun setDays(days: List<EngineCalendarDay>) {
        this.days = days
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DayViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_calendar_day_item, parent, false)
    )

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(days[position])
    }

    override fun getItemCount() = days.size

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Returns the Disposable of the click subscription made on this cell. A DISABLED day has
         * calendar_day turned off for enabling and focus, but the click handler is still attached
         * to itemView, not to calendar_day.
         */
        fun bind(entity: EngineCalendarDay): Disposable = with(itemView) {
            /*
             * Set the day of the month in the number text view
             */
            day_number.text = entity.day.dayOfMonth.toString()

            /*
             * Set the background and text colours from the type of the day.
             */
            day_background.setBackgroundColor(ContextCompat.getColor(context, entity.getType().colorRes))
            day_number.setTextColor(ContextCompat.getColor(context, entity.getType().textColorRes))

            /*
             * Disabled days can be neither enabled nor focused.
             */
            calendar_day.isEnabled = entity.getType() != LegendLevel.DISABLED
            calendar_day.isFocusable = entity.getType() != LegendLevel.DISABLED

            itemView.clicks {
                onDayClick(entity.day)
            }
        }
    }
}
