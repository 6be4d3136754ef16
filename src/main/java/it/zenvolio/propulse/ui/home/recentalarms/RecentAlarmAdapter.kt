/*
 * Feeds a RecyclerView with recent alarms, one row per RecentAlarm. The adapter holds the current
 * list and hands each position's alarm to an AlarmViewHolder, which fills the row. Each row gets
 * the vehicle name, the quoted body, a read or unread icon and two label-and-value lines styled
 * with spans. A "show more" control expands the body. A mark-as-read control, shown only for
 * unread alarms, passes the row's alarm to onAlarmClick, which the owner of the adapter sets.
 */
package it.zenvolio.propulse.ui.home.recentalarms

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.RecentAlarm
import kotlinx.android.synthetic.main.view_alarm_item.view.*

open class RecentAlarmAdapter(private val layoutRes: Int = R.layout.view_alarm_item) :
    RecyclerView.Adapter<RecentAlarmAdapter.AlarmViewHolder>() {

    // Assigning a new list replaces the old one whole and redraws every row through
    // notifyDataSetChanged, since no diffing is done.
    var alarms: List<RecentAlarm> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // No action by default
    var onAlarmClick: (recentAlarm: RecentAlarm) -> Unit = { _ -> }

    // Positions come from getItemCount, so position always indexes into the current alarms list.
    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        holder.bind(alarms[position])
    }

    // attachToRoot is false because RecyclerView attaches the row itself; parent is passed only so
    // the layout params resolve.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder =
        AlarmViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun getItemCount(): Int = alarms.size

    // Declared inner so bind can call the adapter's onAlarmClick. It is open, like the adapter, so
    // subclasses can override bind for a different layoutRes.
    open inner class AlarmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        open fun bind(recentAlarm: RecentAlarm) =
            with(itemView) {
                alarm_title.text = recentAlarm.vehicleName
                alarm_text.text = "\"${recentAlarm.body}\""

                alarm_icon.setImageResource(if (recentAlarm.isRead) R.drawable.ic_alarm_read else R.drawable.ic_alarm_unread)

                val boldStyle = StyleSpan(Typeface.BOLD)
                val defaultLabelStyle = StyleSpan(Typeface.NORMAL)
                val defaultLabelColor = ForegroundColorSpan(Color.BLACK)

                val receivedAlarmLabel: String =
                    Vocabulary.getTranslation(context, resources.getString(R.string.vocabulary_received_time))
                // A null timestamp becomes an empty string, so the label and ": " still appear
                // with no value after them.
                val receivedAlarmString: String = recentAlarm.alarmTimestamp ?: ""
                val receivedAlarmObj: SpannableStringBuilder =
                    SpannableStringBuilder("$receivedAlarmLabel: $receivedAlarmString")
                receivedAlarmObj.apply {
                    // The text is "label: value", so the colon sits at label.length and the space
                    // at label.length + 1. For example, an 8-character label makes the bold black
                    // span run from index 9 to the end, covering the space and the value.
                    setSpan(defaultLabelStyle, 0, receivedAlarmLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(boldStyle, receivedAlarmLabel.length + 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(defaultLabelColor, receivedAlarmLabel.length + 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                alarm_received_time.text = receivedAlarmObj

                // This is built the same way as the received-time line, with the same span
                // objects, but uses the timestamp label and alarmTime.
                val timestampLabel: String = Vocabulary.getTranslation(context, resources.getString(R.string.timestamp_alarm))
                val timestampString: String = recentAlarm.alarmTime ?: ""

                val alarmObj: SpannableStringBuilder = SpannableStringBuilder("$timestampLabel: $timestampString")
                alarmObj.apply {
                    setSpan(defaultLabelStyle, 0, timestampLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(boldStyle, timestampLabel.length + 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(defaultLabelColor, timestampLabel.length + 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                alarm_timestamp.text = alarmObj

                // A recycled row may have been expanded for another alarm.
                alarm_text.maxLines = 2
                // Every bind collapses the row again: two lines, extra container hidden, button
                // shown.
                alarm_expandable_container.visibility = View.GONE
                alarm_show_more.visibility = View.VISIBLE
                // The click handler is set again on every bind. It shows the whole body and the
                // extra container, then hides the button, so a row stays expanded until it is
                // bound again.
                alarm_show_more.clicks {
                    alarm_text.maxLines = Int.MAX_VALUE
                    alarm_expandable_container.visibility = View.VISIBLE
                    alarm_show_more.visibility = View.GONE
                }

                alarm_mark_as_read.run {
                    visibility = if (recentAlarm.isRead) View.GONE else View.VISIBLE
                    // The handler captures the alarm bound here, so a recycled row reports its
                    // current alarm and not a previous one.
                    clicks { onAlarmClick(recentAlarm) }
                }
            }
    }
}
