/*
 * Shows the fleet list from FleetSelectionViewModel, lets the user filter it by name, and opens a
 * fleet's equipments on tap. Equipments passed through newInstance are read once in onCreateView
 * and handed to the selection view model, and later selection changes come back through
 * selectedListState. onResume asks for the fleets again, and fleetListState stores them in fleets,
 * which both refreshList and the search filter read before setting the adapter. Both view models
 * are scoped to the activity, so they outlive this fragment and are shared with other fragments of
 * the same activity.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import core.arch.lifecycle.observer.LiveDataObserver
import app.ui.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.equipment.EquipmentViewModel
import it.zenvolio.propulse.ui.fleet.list.FleetAdapter
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.fragment_assign_fleet_list.*

class FleetAssignFragment : ContainerFragment() {
    private lateinit var fleetViewModel: FleetSelectionViewModel
    private lateinit var equipmentViewModel: EquipmentViewModel
    private var equipments: Array<EquipmentInfoUiModel> = emptyArray()
    private var fleets: List<FleetUiModel> = emptyList()
    val adapter = FleetAdapter()
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)
        equipmentViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EquipmentViewModel::class.java)
        // The unchecked cast relies on the Bundle holding the array that newInstance wrote under
        // extraKey.
        if (arguments != null && arguments!!.containsKey(extraKey)) {
            equipments = arguments!!.getSerializable(extraKey) as Array<EquipmentInfoUiModel>
        }
        // An empty array, as when there are no arguments, leaves the view model's selection as it
        // is.
        if (equipments.isNotEmpty()) {
            fleetViewModel.selectEquipments(equipments.toList())
        }
        // Arguments are cleared after being read, so a later onCreateView on this instance does
        // not select the same equipments again. equipments keeps the value it already has, or
        // stays empty on an instance the system rebuilds, whose selection the view model keeps.
        arguments = null
        return inflater.inflate(R.layout.fragment_assign_fleet_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen requests a fresh list through
        // fleetListState.
        fleetViewModel.loadFleetList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ToolbarActivity).showBackButton(R.drawable.ic_close)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The third click argument is ignored, and the equipment load in the activity-scoped
        // EquipmentViewModel starts before the switch to FleetEquipmentFragment.
        adapter.onItemClick = { fleet, position, _ ->
            equipmentViewModel.loadEquipments(fleet, position)
            val fragment = FleetEquipmentFragment()
            replaceFragment(fragment, "TAG_FRAGMENT_ASSIGN_FLEET")
        }
        // Keeps equipments in step with the view model's selection while the view exists.
        LiveDataObserver.observe(viewLifecycleOwner, fleetViewModel.selectedListState, {
            equipments = it.toTypedArray()
        })
        assign_btn.isEnabled = true
        // saveSelection takes no argument, so it acts on the selection the view model holds.
        assign_btn.clicks {
            fleetViewModel.saveSelection()
        }
        // IgnoreResultAction is passed as a no-op LoadingState handler.
        LiveDataObserver.observe(this, fleetViewModel.fleetListState, {
            // A successful load replaces fleets and shows the whole list, even if search text is
            // present.
            fleets = it
            refreshList()
        }, { error ->
            Log.d(logTag, "FAILURE")
            // Errors go to ErrorHandler only while the fragment is attached to an activity.
            activity?.let { ErrorHandler.handle(it, error, navigator) }
        }, IgnoreResultAction())

        rv.layoutManager = layoutManager
        rv.adapter = adapter

        setupSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shows the unfiltered fleets and switches to the empty view when there are none.
    private fun refreshList() {
        adapter.fleets = fleets
        showEmptyState(adapter.fleets.isEmpty())
    }

    // textChanges emits the current text when subscribed, so the adapter is set once even before
    // the user types.
    private fun setupSearch() {
        search_et.textChanges()
                .subscribe { text ->
                    Log.d("SEARCH", text.toString())
                    if (text.isNotEmpty()) {
                        val filteredFleets: MutableList<FleetUiModel> = mutableListOf()
                        fleets.forEach {
                            // The match is a case-insensitive substring of the name. For example,
                            // the text "no" keeps "North" and "Snow".
                            if (it.name.toLowerCase().contains(text.toString().toLowerCase())) {
                                filteredFleets.add(it)
                            }
                        }
                        adapter.fleets = filteredFleets
                    } else {
                        // Empty text restores the full list.
                        adapter.fleets = fleets
                    }
                    showEmptyState(adapter.fleets.isEmpty())
                }
    }


    private fun showEmptyState(shouldShow: Boolean) {
        if (shouldShow) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Both newInstance and onCreateView use this key, and only this class can reassign it.
         */
        var extraKey = "EXTRA_EQUIPMENT"
            private set

        /**
         * Replaces the given instance's arguments with the equipments stored as a Serializable
         * array, and returns that same instance.
         */
        fun newInstance(instance: FleetAssignFragment, equipments: Array<EquipmentInfoUiModel>): Fragment {
            val args = Bundle()
            args.putSerializable(Companion.extraKey, equipments)
            instance.arguments = args
            return instance
        }

    }
}
