/*
 * Shows a list of equipment rows, each with a name, a type icon, a status-colored border and a
 * checkbox, where several items can be marked at once. Callers assign equipment and
 * selectedEquipment, and either setter rebinds every row. The adapter never edits
 * selectedEquipment itself. A row click only reports the checkbox's current state through
 * onChecked or onUnchecked, so the marks change only when the caller assigns a new set.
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
import kotlinx.android.synthetic.main.view_fleet_equipment_item_checkbox.view.*

/**
 * Equipment list that allows to select multiple of the items.
 * To react to check and uncheck events, register the listeners
 */
class EquipmentCheckboxAdapter(
    @LayoutRes private val layoutResId: Int =
        R.layout.view_fleet_equipment_item_checkbox
) : RecyclerView.Adapter<EquipmentCheckboxAdapter.EquipmentCheckboxViewHolder>() {

    /**
     * Equipment to show as selected
     */
    var selectedEquipment: Set<EquipmentInfoUiModel> = emptySet()
        set(value) {
            // Any row's checkbox may flip with a new set, so the setter rebinds the whole list.
            field = value
            notifyDataSetChanged()
        }

    // Rows follow list order, and replacing the list rebinds every row.
    var equipment: List<EquipmentInfoUiModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Both callbacks default to no-ops, so clicks before a listener is registered do nothing.
    var onUnchecked: (EquipmentInfoUiModel) -> Unit = { _ -> }

    var onChecked: (EquipmentInfoUiModel) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: EquipmentCheckboxViewHolder, position: Int) {
        // RecyclerView passes a position below getItemCount, which is equipment.size.
        val item = equipment[position]

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentCheckboxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutResId, parent, false)
        return EquipmentCheckboxViewHolder(view)
    }

    override fun getItemCount(): Int {
        return equipment.size
    }

    inner class EquipmentCheckboxViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: EquipmentInfoUiModel) {
            with(itemView) {
                equipment_name_tv.text = item.unitName

                with(Glide.with(context)) {
                    // The icon comes from the item's typeCode via drawableId, with
                    // R.drawable.icon_wolf_general passed as its third argument.
                    val iconRes = drawableId(item.typeCode, 
                            equipment_icon_in_checkbox_item_iv.context,
                            R.drawable.icon_wolf_general
                        )
                    load(iconRes)
                        .into(equipment_icon_in_checkbox_item_iv)

                    // On this product type, tint the icon with the primary color
                    if (ProductType.current == ProductType.BLEND_PLUS) {
                        equipment_icon_in_checkbox_item_iv.setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorPrimary
                            )
                        )
                    }
                }

                // statusColor must be hex digits without the leading #; for example, FF0000
                // becomes #FF0000. Color.parseColor throws IllegalArgumentException if the result
                // is not a valid color. The tint goes onto the border's background drawable, and
                // nothing happens when there is none.
                equipment_border.background?.setColorFilter(
                    Color.parseColor("#" + item.statusColor),
                    PorterDuff.Mode.SRC_IN
                )

                // The check mark comes from the set's contains, which relies on the model's
                // equality. An item equal to one in the set shows as checked even if it is a
                // different instance.
                checkbox_geofence.isChecked = selectedEquipment.contains(item)

                equipment_item_container.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The state is read at click time, and the handler does not change it. For
                        // example, if it reads true, only onChecked runs, with the item bound to
                        // this row.
                        val checked = checkbox_geofence.isChecked

                        if (checked) {
                            onChecked.invoke(item)
                        } else {
                            onUnchecked.invoke(item)
                        }
                    }
                })

                // Set the divider visiblity. It should be visible to all but the last one
                divider.visibility = if (adapterPosition != itemCount - 1) View.VISIBLE else View.GONE
            }
        }
    }
}
