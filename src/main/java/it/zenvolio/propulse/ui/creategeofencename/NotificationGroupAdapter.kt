/*
 * Shows notification groups as a single-choice radio list, with the choice tracked by
 * selectedIndex. Binding checks the row at selectedIndex and unchecks every other row. A tap
 * stores the row's position and redraws all rows so only that row stays checked.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.NotificationGroup
import it.zenvolio.propulse.util.dpToPx
import kotlinx.android.synthetic.main.view_assign_notification_group_item.view.*

class NotificationGroupAdapter : RecyclerView.Adapter<NotificationGroupAdapter.GroupViewHolder>() {

    var groups: List<NotificationGroup> = emptyList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }
    // Starts at 0, so the first group is selected by default. Replacing groups does not reset it.
    var selectedIndex = 0

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_assign_notification_group_item, parent, false))
    }

    override fun getItemCount(): Int {
        return groups.size
    }


    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(entity: NotificationGroup) = with(itemView) {
            group_radio_btn.text = entity.value
            if (selectedIndex == adapterPosition) {
                // performClick checks the button, since clicking a RadioButton never unchecks it,
                // and it also runs any listener set on the button.
                group_radio_btn.performClick()
            } else {
                group_radio_btn.isChecked = false
            }
            val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // The params are rebuilt on each bind, so a recycled row loses the 14dp top margin
            // that only position 0 gets.
            params.topMargin = if (adapterPosition == 0) 14.dpToPx() else 0
            group_radio.layoutParams = params
            // The listener is set again on each bind, and it reads adapterPosition at tap time
            // rather than at bind time.
            group_radio.clicks {
                group_radio_btn.isChecked = true
                selectedIndex = adapterPosition
                notifyDataSetChanged()
            }
        }

    }
}
