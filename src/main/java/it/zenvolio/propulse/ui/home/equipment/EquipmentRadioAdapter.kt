/*
 * Shows equipment rows like the checkbox list but with a radio button, and marks the one row whose
 * unitId equals selectedId. Setting equipment or selectedId rebinds every row. A row click does
 * not change selectedId. Instead it hands onSelected the item, the opposite of the radio's current
 * state, and the icon resource id. The row changes only once the caller assigns selectedId.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.util.drawableId
import kotlinx.android.synthetic.main.view_fleet_equipment_item_radio.view.*

/**
 * Equipment list that allows to select one item from the list.
 * To react to selection events, register the listeners
 */
class EquipmentRadioAdapter(
    @LayoutRes private val layoutResId: Int =
        R.layout.view_fleet_equipment_item_radio
) :
    RecyclerView.Adapter<EquipmentRadioAdapter.EquipmentRadioViewHolder>() {

    var equipment: List<EquipmentInfoUiModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The default is a no-op, so clicks before registration are ignored.
    var onSelected: (equipment: EquipmentInfoUiModel, checked: Boolean, icon: Int) -> Unit =
        { _, _, _ -> }

    // This is compared with each item's unitId. Reassigning it rebinds all rows, so the previously
    // checked radio clears and the matching one checks.
    var selectedId: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: EquipmentRadioViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, which is equipment.size.
        val item = equipment[position]

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentRadioViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)

        return EquipmentRadioViewHolder(view)
    }

    override fun getItemCount(): Int {
        return equipment.size
    }

    inner class EquipmentRadioViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: EquipmentInfoUiModel) {
            with(itemView) {
                radio_geofence.isChecked = selectedId == item.unitId
                equipment_name_tv.text = item.unitName

                // iconRes is kept outside the Glide block because the click handler passes the
                // same id to onSelected.
                val iconRes = drawableId(item.typeCode, 
                        equipment_icon_in_checkbox_item_iv.context,
                        R.drawable.icon_wolf_general
                    )

                with(Glide.with(context)) {
                    load(iconRes).into(equipment_icon_in_checkbox_item_iv)

                    // On this product type, tint the icon with the primary color
                    if (ProductType.current == ProductType.BLEND_PLUS) {
                        equipment_icon_in_checkbox_item_iv.setColorFilter(
                            ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                        )
                    }
                }

                // statusColor must be hex digits without the leading #, otherwise Color.parseColor
                // throws IllegalArgumentException. The background tint is skipped when there is no
                // background drawable.
                equipment_border.background?.setColorFilter(
                    Color.parseColor("#" + item.statusColor),
                    PorterDuff.Mode.SRC_IN
                )

                equipment_item_container.setOnClickListener {
                    // This reports the state the radio would take. For example, clicking a checked
                    // row passes false and an unchecked row passes true.
                    val checked = !radio_geofence.isChecked

                    onSelected.invoke(item, checked, iconRes)
                }

                // Set the divider visiblity. It should be visible to all but the last one
                divider.visibility = if (adapterPosition != itemCount - 1) View.VISIBLE else View.GONE
            }
        }
    }
}
