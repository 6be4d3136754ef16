/*
 * Feeds a RecyclerView with fleet rows inflated from a configurable layout. Assigning fleets
 * replaces the list and redraws every row. Each bind shows the name, toggles the expand area and
 * attaches a click handler that reports the fleet at the row's current position to onItemClick.
 */
package it.zenvolio.propulse.ui.fleet.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.topcontierra.blend.R
import app.ui.clicks
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.ui.common.VocabularyTextView

open class FleetAdapter(private val layoutRes: Int = R.layout.view_fleet_item) : RecyclerView.Adapter<FleetAdapter.FleetViewHolder>() {

    /**
     * Default for onItemClick, so clicks before a listener is set are ignored.
     */
    private object NoOpFleetClickListener : (FleetUiModel, Int, Boolean) -> Unit {
        override fun invoke(p1: FleetUiModel, p2: Int, p3: Boolean) {
            // do nothing here
        }
    }

    var fleets: List<FleetUiModel> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: (FleetUiModel, Int, Boolean) -> Unit = NoOpFleetClickListener

    override fun onBindViewHolder(holder: FleetViewHolder, position: Int) {
        holder.bind(fleets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetViewHolder {
        return FleetViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
    }

    override fun getItemCount(): Int{
        return fleets.size
    }

    open inner class FleetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(fleet: FleetUiModel): Unit? {
            itemView.findViewById<VocabularyTextView>(it.zenvolio.propulse.R.id.fleet_name_tv).text = fleet.name

            val container = itemView.findViewById<View>(R.id.container)
            val expandArea = itemView.findViewById<LinearLayout>(R.id.expand_area_ll)

            container.clicks {
                // The position is read at click time rather than bind time, so a row that has
                // moved reports its current fleet; NO_POSITION, as while a row is being removed,
                // skips the callback.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
                    onItemClick.invoke(fleets[this], this, expandArea?.visibility == View.VISIBLE)
                }
            }
            // The expand area is hidden when equipments is null; yields null when the layout has
            // no expand area or no accordion_close image.
            return expandArea?.run {
                visibility = if (fleet.equipments == null) View.GONE else View.VISIBLE
                itemView.findViewById<ImageView>(R.id.accordion_close)?.run {
                    this.rotation = 270f
                }
            }
        }
    }
}
