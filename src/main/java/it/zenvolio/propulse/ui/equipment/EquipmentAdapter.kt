/*
 * Shows equipment rows in a RecyclerView and reports row taps to itemClickListener. Each row shows
 * the unit name, a border tinted with the item's status colour, and an icon chosen from the type
 * code. Assigning items redraws the whole list. Subclasses can pass another row layout through the
 * constructor and override the holder's bind.
 */
package it.zenvolio.propulse.ui.equipment

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks
import com.topcontierra.blend.R
import io.reactivex.disposables.Disposable
import it.zenvolio.propulse.R as PropulseR
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.util.drawableId
import app.product.ProductType

/**
 * Any layout passed here must contain the equipment_border, equipment_name_tv, equipment_icon_iv
 * and container views that bind looks up.
 */
open class EquipmentAdapter(private val layoutId: Int = R.layout.view_fleet_equipment_item) :
    RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    var items: List<EquipmentInfoUiModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Starts as a no-op, so taps do nothing until a listener is assigned.
     */
    var itemClickListener: (EquipmentInfoUiModel) -> Unit = {}

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return EquipmentViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Returns the subscription that clicks creates on the row container.
         */
        open fun bind(equipmentInfo: EquipmentInfoUiModel): Disposable {
            itemView.findViewById<View>(PropulseR.id.equipment_border).apply {
                val drawable = background
                itemView.findViewById<VocabularyTextView>(PropulseR.id.equipment_name_tv).apply {
                    text = equipmentInfo.unitName
                }

                // Rows whose border has no background, or whose statusColor is null, keep the
                // border's own colour.
                if (drawable != null) {
                    equipmentInfo.statusColor?.let {
                        // statusColor is stored without the hash, so "00FF00" becomes "#00FF00";
                        // parseColor throws IllegalArgumentException on text it cannot parse.
                        val color = Color.parseColor("#$it")
                        // SRC_IN keeps the drawable's shape and alpha but fills it with the status
                        // colour.
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                    }
                }

            }

            itemView.findViewById<ImageView>(PropulseR.id.equipment_icon_iv).apply {
                // The type code picks the icon, with icon_wolf_general passed as the default.
                val icon = drawableId(
                        equipmentInfo.typeCode, context, default = R.drawable.icon_wolf_general
                )

                setImageResource(icon)

                // Only the BLEND_PLUS product tints the icon with colorPrimary; other products
                // show it in its own colours.
                if (ProductType.current == ProductType.BLEND_PLUS) {
                    setColorFilter(
                        ContextCompat.getColor(itemView.context, R.color.colorPrimary)
                    )
                }
            }

            return itemView.findViewById<LinearLayout>(PropulseR.id.container).clicks {
                // The position is read when the tap happens, not at bind time, so moved rows
                // report their current item; NO_POSITION means the holder is no longer bound to a
                // row.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.invoke(items[position])
                }
            }
        }
    }
}
