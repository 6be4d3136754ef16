/*
 * Shows a list of equipment rows, each with a name, a type icon, a status-coloured border and a
 * checkbox marking whether the unit is in the selected set. Callers assign items and
 * selectedItems, and each assignment redraws the whole list. A row click never toggles the
 * checkbox itself; it only reports onSelect or onDeselect, so the box changes once the caller
 * writes a new selectedItems.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.drawableId

open class EquipmentAdapter(
        private val layoutResId: Int = R.layout.view_fleet_equipment_item_checkbox
) : RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    /**
     * Replacing the set rebinds every row so the checkboxes follow the new selection; bind matches
     * rows by unitId, not by object equality.
     */
    var selectedItems: Set<EquipmentInfoUiModel> = emptySet()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onSelect: (EquipmentInfoUiModel) -> Unit = { _ -> }
    var onDeselect: (EquipmentInfoUiModel) -> Unit = { _ -> }

    var items: List<EquipmentInfoUiModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(layoutResId, parent, false)

        return EquipmentViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open inner class EquipmentViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        open fun bind(item: EquipmentInfoUiModel) {
            itemView.findViewById<VocabularyTextView>(R.id.equipment_name_tv).apply {
                text = item.unitName
            }

            itemView.findViewById<ImageView>(R.id.equipment_icon_in_checkbox_item_iv).apply {
                Glide.with(itemView.context)
                        .load(drawableId(item.typeCode, context, R.drawable.icon_wolf_general))
                        .into(this)
                // The icon gets the primary colour tint only when ProductType.current is
                // BLEND_PLUS.
                if (ProductType.current == ProductType.BLEND_PLUS)
                    setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }

            itemView.findViewById<View>(R.id.equipment_border).apply {
                // statusColor is read as hex digits without the hash, e.g. FF8800 becomes #FF8800,
                // and SRC_IN fills the border drawable's shape with that colour.
                background?.setColorFilter(Color.parseColor("#" + item.statusColor), PorterDuff.Mode.SRC_IN)
            }

            val checkbox = itemView.findViewById<CheckBox>(R.id.checkbox_geofence).apply {
                // Checked when any selected item shares this row's unitId; an empty selection
                // leaves every box unchecked.
                isChecked = !selectedItems.none {
                    it.unitId == item.unitId
                }
            }


            itemView.findViewById<LinearLayout>(R.id.equipment_item_container).setOnClickListener {
                // Reads the checkbox as last bound, so a checked row asks to deselect and an
                // unchecked row asks to select.
                if (checkbox.isChecked) {
                    onDeselect.invoke(item)
                } else {
                    onSelect.invoke(item)
                }
            }
        }
    }
}
