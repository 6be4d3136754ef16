/*
 * Lists equipments in a RecyclerView, each row showing an icon chosen from its type code and its
 * unit name. Setting equipments replaces the list and redraws every row.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.util.drawableId
import kotlinx.android.synthetic.main.view_fleet_assigned_item.view.*

class FleetAssignedAdapter : RecyclerView.Adapter<FleetAssignedAdapter.FleetViewHolder>() {

    var equipments: List<EquipmentInfoUiModel> = emptyList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: FleetViewHolder, position: Int) {
        holder.bind(equipments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetViewHolder {
        return FleetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_fleet_assigned_item, parent, false))
    }

    override fun getItemCount(): Int {
        return equipments.size
    }


    inner class FleetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(entity: EquipmentInfoUiModel) {
            // icon_wolf_general is passed to drawableId as its default drawable.
            Glide.with(itemView.context)
                    .load(drawableId(entity.typeCode, itemView.context, R.drawable.icon_wolf_general))
                    .into(itemView.fleet_image)
            // A null unitName shows as an empty label.
            itemView.fleet_name.text = entity.unitName ?: ""
            // Only the last row hides its divider line. For example, with 3 items only position 2
            // has no line.
            itemView.line.visibility = if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE
        }
    }
}
