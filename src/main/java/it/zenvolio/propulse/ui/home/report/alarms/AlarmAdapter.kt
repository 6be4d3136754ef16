/*
 * Binds a list of Alarm entities to RecyclerView rows whose layout can be swapped through the
 * constructor. Setting alarms redraws every row. Each bind fills in the texts and the read or
 * unread icon, resets the row to its collapsed state, and wires a "show more" tap that expands the
 * row in place. The "mark as read" button is the only place onItemClick is called, and bind
 * returns that button's click subscription as a Disposable. Subclasses can override both the
 * holder class and bind because they are open.
 */
package it.zenvolio.propulse.ui.home.report.alarms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks
import com.topcontierra.blend.R
import io.reactivex.disposables.Disposable
import it.zenvolio.propulse.entity.Alarm
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.R as PropulseR

open class AlarmAdapter(private val layoutResId : Int = R.layout.view_alarm_item) : RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder>() {

  /**
   * Any assignment, even of the same list, calls notifyDataSetChanged, which rebinds all rows with
   * no per-item diffing.
   */
  var alarms: List<Alarm> = listOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }


  /**
   * Defaults to doing nothing. It is called only from the "mark as read" button, not from taps on
   * the whole row.
   */
  var onItemClick: (Alarm) -> Unit = {}

  override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
    holder.bind(alarms[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(layoutResId, parent, false)
    return AlarmViewHolder(view)
  }

  override fun getItemCount() = alarms.size

  open inner class AlarmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(alarm: Alarm): Disposable {

      itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_title).text = alarm.unitName
      itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_text).text = alarm.text
      itemView.findViewById<ImageView>(PropulseR.id.alarm_icon)
          .setImageResource(if (alarm.isRead) R.drawable.ic_alarm_read else R.drawable.ic_alarm_unread)
      // Null times become empty strings, so a recycled row never keeps the time of the alarm it
      // showed before.
      itemView.findViewById<AppCompatTextView>(PropulseR.id.alarm_timestamp).text = alarm.alarmTime ?: ""
      itemView.findViewById<AppCompatTextView>(PropulseR.id.alarm_received_time).text = alarm.receivedTime ?: ""

      // A recycled row may have been expanded for another alarm.
      itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_text).maxLines = 2
      itemView.findViewById<LinearLayout>(PropulseR.id.alarm_expandable_container).visibility = View.GONE
      itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_show_more).visibility = View.VISIBLE
      // Expands the alarm text and hides the "show more" button
      itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_show_more).clicks {
        // Integer.MAX_VALUE lifts the two-line limit set above, so the full alarm text shows.
        itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_text).maxLines = Integer.MAX_VALUE
        itemView.findViewById<LinearLayout>(PropulseR.id.alarm_expandable_container).visibility = View.VISIBLE
        itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_show_more).visibility = View.GONE
      }

      return itemView.findViewById<VocabularyTextView>(PropulseR.id.alarm_mark_as_read).apply {
        // Read alarms hide the button, so onItemClick can only be triggered for unread alarms.
        visibility = if (alarm.isRead) View.GONE else View.VISIBLE
      }.clicks { onItemClick(alarm) }

    }
  }
}
