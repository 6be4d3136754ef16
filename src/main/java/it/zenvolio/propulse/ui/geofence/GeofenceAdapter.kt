/*
 * Shows geofences as rows with a checkbox and keeps a set of selected ids that outlives rebinding.
 * Assigning a new list refreshes every row. bind reads selectedIds to set each checkbox, then
 * wires click handlers that toggle the id and report the whole selection through
 * selectionListener. For the BLEND_PLUS product the whole row toggles selection; otherwise only
 * the checkbox area does, and the edit and delete buttons pass the id and current position to
 * their listeners.
 */
package it.zenvolio.propulse.ui.geofence

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.entity.Geofence
import kotlinx.android.synthetic.main.view_geofence_item_checkbox.view.*

class GeofenceAdapter(@LayoutRes private val layoutRes: Int = R.layout.view_geofence_item_checkbox) : RecyclerView.Adapter<GeofenceAdapter.GeofenceViewHolder>() {

    var geofences: List<Geofence> = emptyList()
        set(value) {
            field = value
            // selectedIds is not cleared here, so ids of geofences missing from the new list stay
            // selected.
            notifyDataSetChanged()
        }

    var editListener: (id: String, position: Int) -> Unit = { _, _ -> }
    var deleteListener: (id: String, position: Int) -> Unit = { _, _ -> }

    var checkedChangeListener: (geofence: FleetUiModel, position: Int, checked: Boolean) -> Unit = { _, _, _ -> }

    var selectedIds: MutableSet<String> = HashSet()
    var selectionListener: (Array<String>) -> Unit = { _ -> }

    override fun getItemCount() = geofences.size

    override fun onBindViewHolder(holder: GeofenceViewHolder, position: Int) {
        holder.bind(geofences[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return GeofenceViewHolder(view)
    }

    private fun removeFromSelection(geofence: Geofence) {
        // The early return means selectionListener fires only when an id was actually removed.
        if (!selectedIds.contains(geofence.id)) return
        selectedIds.remove(geofence.id)
        selectionListener(getSelectedIdsArray())
    }

    private fun addToSelection(geofence: Geofence) {
        // Adding an id already present leaves the set unchanged, but the listener is still called
        // with the same array.
        selectedIds.add(geofence.id)
        selectionListener(getSelectedIdsArray())
    }

    // Unlike the private removal, this calls no listener and rebinds no row, so a visible checkbox
    // keeps its old state until it is bound again.
    fun removeSelectionById(id: String) {
        if (selectedIds.size > 0) {
            selectedIds.removeAll { it == id }
        }
    }

    fun getSelectedIdsArray(): Array<String> {
        // The array follows the set's iteration order, not the order of geofences.
        return selectedIds.toTypedArray()
    }

    inner class GeofenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(geofence: Geofence) = with(itemView) {
            geofence_name_tv.text = geofence.name
            checkbox_geofence.isChecked = selectedIds.contains(geofence.id)
            // isChecked is set while any old listener is still attached. Selection changes come
            // from the click handlers below, which set isChecked themselves.
            checkbox_geofence.setOnCheckedChangeListener(null)
            if (ProductType.current == ProductType.BLEND_PLUS) {
                geofence_container.clicks {
                    if (selectedIds.contains(geofence.id)) {
                        removeFromSelection(geofence)
                        checkbox_geofence.isChecked = false
                    } else {
                        addToSelection(geofence)
                        checkbox_geofence.isChecked = true
                    }
                }
            } else {
                geofence_edit_btn.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
                geofence_delete_btn.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
                geofence_checkbox_container.clicks {
                    if (selectedIds.contains(geofence.id)) {
                        removeFromSelection(geofence)
                        checkbox_geofence.isChecked = false
                    } else {
                        addToSelection(geofence)
                        checkbox_geofence.isChecked = true
                    }
                }
                // adapterPosition is read when the click happens, so it gives the row's current
                // position, or NO_POSITION if the row is being removed.
                geofence_delete_btn.clicks { deleteListener(geofence.id, adapterPosition) }
                geofence_edit_btn.clicks { editListener(geofence.id, adapterPosition) }
            }
        }
    }
}
