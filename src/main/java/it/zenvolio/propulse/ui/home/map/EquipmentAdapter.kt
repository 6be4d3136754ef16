/*
 * Shows a list of EquipmentUiModel rows in a RecyclerView, using one inflated layout per row.
 * Setting equipments rebinds every row. Each holder's bind fills the name, border tint and icon,
 * then reports clicks through onItemClick with the item at the clicked position. The icon comes
 * from a local drawable when imageUrl is null or empty, and from Glide otherwise.
 */
package it.zenvolio.propulse.ui.home.map

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import app.ui.clicks
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.util.drawableId
import kotlinx.android.synthetic.main.view_fleet_equipment_item.view.*

open class EquipmentAdapter(

    private val layoutResId : Int = R.layout.view_fleet_equipment_item
) : RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>()  {



    // Replacing the list calls notifyDataSetChanged, so every visible row rebinds; there is no
    // diffing. Click handlers read their item from this list at click time.
    var equipments: List<EquipmentUiModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Defaults to a listener that ignores clicks, so the adapter works before a caller assigns
    // one.
    var onItemClick: (EquipmentUiModel) ->Unit = NoOpItemClickListener

    object NoOpItemClickListener : (EquipmentUiModel) -> Unit {
        override fun invoke(equipment: EquipmentUiModel) {
            // no-op
        }
    }

    open inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bind(equipmentInfo: EquipmentUiModel) = run {
            val equipmentNamesTv = itemView.equipment_name_tv
            val itemSelector = itemView.container

            val equipmentBorder = itemView.equipment_border
            val background = equipmentBorder.background
            // Holders are recycled, so state from an earlier row is reset here: the background is
            // cleared and view_on_map_tv is hidden.
            itemSelector.setBackgroundColor(Color.TRANSPARENT)
            itemView.view_on_map_tv.visibility = View.GONE
            equipmentNamesTv.text = equipmentInfo.properties.assetName ?: ""

            if (background != null) {
                equipmentInfo.properties.color?.let {
                    // properties.color is hex without the leading '#', so "FF8800" becomes
                    // "#FF8800". SRC_IN recolours the border drawable but keeps its shape.
                    background.setColorFilter(Color.parseColor("#" + it), PorterDuff.Mode.SRC_IN)
                }
            }
            if (equipmentInfo.imageUrl.isNullOrEmpty()) {
                // icon_wolf_general is passed to drawableId as the fallback resource.
                itemView.equipment_icon_iv.setImageResource(drawableId(equipmentInfo.properties.image, itemView.context, R.drawable.icon_wolf_general))
            } else {
                Glide.with(itemView.equipment_icon_iv).load(equipmentInfo.imageUrl).into(itemView.equipment_icon_iv)
            }
            if (ProductType.current === ProductType.BLEND_PLUS) {
                itemView.equipment_icon_iv.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }

            itemSelector.clicks {
                // The position is read when the click happens, so it matches the current list.
                // NO_POSITION occurs while a row is being removed or a layout is pending, and such
                // clicks are dropped.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@clicks
                onItemClick(equipments[position])
            }
        }
    }
    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        holder.bind(equipments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return EquipmentViewHolder(v)
    }

    override fun getItemCount(): Int {
        return equipments.size
    }

}
