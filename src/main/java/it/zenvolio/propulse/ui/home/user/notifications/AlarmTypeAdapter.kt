/*
 * Shows alarm types in a RecyclerView, one row per item, with its name and an icon from
 * getAlarmIcon loaded through Glide. Assigning a new list to alarmTypes redraws the rows, and
 * tapping a row passes that row's item to itemClickListener.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.NotificationsAlarmType
import kotlinx.android.synthetic.main.view_alarm_type_item.view.*

open class AlarmTypeAdapter : RecyclerView.Adapter<AlarmTypeAdapter.AlarmTypeViewHolder>() {

    var alarmTypes: List<NotificationsAlarmType> = emptyList()
        set(value) {
            // Each assignment rebinds every row through notifyDataSetChanged, with no diffing
            // between the old and new lists.
            field = value
            notifyDataSetChanged()
        }
    // Defaults to a no-op. Rows call it when clicked, so a listener set after binding still takes
    // effect.
    var itemClickListener: (NotificationsAlarmType) -> Unit = { _ -> }

    override fun getItemCount(): Int {
        return alarmTypes.size
    }

    override fun onBindViewHolder(holder: AlarmTypeViewHolder, position: Int) {
        holder.bind(alarmTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmTypeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_alarm_type_item, parent, false)
        return AlarmTypeViewHolder(itemView)
    }

    // Inner so that bind can reach the adapter's current itemClickListener.
    open inner class AlarmTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bind(item: NotificationsAlarmType) {
            itemView.alarm_name_tv.text = item.name
            Glide.with(itemView.context).load(getAlarmIcon(item.code,itemView.context)).into(itemView.alarm_iv)
            itemView.setOnClickListener { itemClickListener(item) }
        }
    }
}
