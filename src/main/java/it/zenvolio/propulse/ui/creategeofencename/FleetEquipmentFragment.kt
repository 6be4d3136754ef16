/*
 * Lists the activity's equipment with checkboxes, lets the user pick units to assign, and saves
 * the choice. Equipment comes from EquipmentViewModel and the current selection from
 * FleetSelectionViewModel, both obtained at activity scope. Row clicks and the select-all toggle
 * only call the selection view model, and its selectedListState emissions flow back into the
 * adapter and the toggle label. Both observers call updateSelectButton, so the label reflects
 * whichever of the equipment list or the selection changed last.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.equipment.EquipmentViewModel
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyButton
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.ErrorHandler

class FleetEquipmentFragment : ContainerFragment() {
    private var layoutManager: LinearLayoutManager? = null
    private var adapterItems: List<EquipmentInfoUiModel> = emptyList()

    private lateinit var fleetViewModel: FleetSelectionViewModel
    private lateinit var equipmentViewModel: EquipmentViewModel

    /**
     * Created with the fragment rather than its view, so it outlives view recreation; its
     * callbacks are reassigned in each onViewCreated.
     */
    val adapter = EquipmentAdapter(
            R.layout.view_fleet_equipment_item_checkbox
    )

    /**
     * Held apart from the adapter so updateSelectButton can compare the full list with the
     * selection; both stay empty until the observers deliver.
     */
    var allEquipment: List<EquipmentInfoUiModel> = emptyList()
    var selectedEquipment: List<EquipmentInfoUiModel> = emptyList()

    /**
     * Hides the list and the select toggle and shows the empty view when there is nothing to list.
     */
    private fun showEmptyState(empty: Boolean) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        val selectAll = requireView().findViewById<VocabularyTextView>(R.id.select_unselect)
        val emptyView = requireView().findViewById<LinearLayout>(R.id.empty_view)

        if (empty) {
            rv.visibility = View.GONE
            selectAll.visibility = View.GONE
            emptyView.visibility = View.VISIBLE

        } else {
            rv.visibility = View.VISIBLE
            selectAll.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    private fun updateAdapterItems() {
        adapter.items = adapterItems
        showEmptyState(adapter.items.isEmpty())
    }

    // Offers "select none" when every equipment is already selected, "select all" otherwise
    private fun updateSelectButton() {
        // Matching is by unitId. When allEquipment is empty, any returns false and the label reads
        // select none. For example, all ids 1,2 against selected ids 2,3 leaves 1 unmatched, so
        // select all is offered.
        val isEveryItemSelected = !allEquipment.any { allItem ->
            selectedEquipment.none {
                it.unitId == allItem.unitId
            }
        }

        if (isEveryItemSelected) {
            requireView().findViewById<VocabularyTextView>(R.id.select_unselect).apply {
                text = getString(R.string.vocabulary_selectNone)
                setOnClickListener {
                    // Acts on adapterItems, which the equipment observer sets to the same list as
                    // allEquipment.
                    fleetViewModel.deselectEquipments(adapterItems)
                }
            }
        } else {
            requireView().findViewById<VocabularyTextView>(R.id.select_unselect).apply {
                text = getString(R.string.vocabulary_select_all)
                setOnClickListener {
                    fleetViewModel.selectEquipments(adapterItems)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With the activity as owner, other fragments of that activity get the same view model
        // instances; activity!! throws if the fragment is not attached.
        fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)
        equipmentViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EquipmentViewModel::class.java)

        return inflater.inflate(R.layout.fragment_report_step3, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val generateBtn = requireView().findViewById<VocabularyButton>(R.id.generate_btn)
        generateBtn.isEnabled = true
        generateBtn.text = ErrorHandler.translate(activity!!, getString(R.string.vocabulary_assign))
        generateBtn.clicks {
            fleetViewModel.saveSelection()
        }

        (activity as ToolbarActivity).showBackButton(R.drawable.ic_arrow_back)

        adapter.onDeselect = { item ->
            fleetViewModel.removeEquipment(item.unitId)
        }

        adapter.onSelect = { item ->
            fleetViewModel.selectEquipment(item)
        }

        // A vertical, non-reversed list, attached to the RecyclerView at the end of this method.
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Each emission replaces the adapter's selection, which redraws every row, and keeps a
        // copy for the toggle check.
        observe(fleetViewModel.selectedListState, { list ->
            adapter.selectedItems = list.toSet()
            selectedEquipment = list.toList()
            updateSelectButton()
        })

        // On success the list goes into both adapterItems and allEquipment before the toggle is
        // refreshed. Errors reach ErrorHandler only while an activity is attached, and loading
        // does nothing.
        observe(equipmentViewModel.equipmentsResult, success = { action ->
            adapterItems = action.equipment
            updateAdapterItems()
            allEquipment = action.equipment
            updateSelectButton()
        }, error = {
            Log.d(logTag, "FAILURE")
            activity?.let { activity ->
                ErrorHandler.handle(activity, it, navigator)
            }
        }, loading = { })

        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
    }
}
