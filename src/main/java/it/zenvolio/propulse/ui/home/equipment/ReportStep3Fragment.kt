/*
 * Third step of a report flow: it lists a fleet's equipment with checkboxes, keeps the user's
 * picks in the activity-scoped FleetSelectionViewModel, and opens the chosen report for the given
 * dates. The arguments from newInstance give the fleet, report type and date range. onStart loads
 * equipment after a delay, and the equipmentsResult success handler fills the list and starts
 * observing the shared selection. Selection changes update the adapter's checks, the select-all
 * button and the generate button. Generate saves the selection, and the setSelectionState observer
 * registered in onResume navigates once that state turns true.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.equipment.EquipmentViewModel
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.util.handleError
import kotlinx.android.synthetic.main.fragment_report_step3.*
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class ReportStep3Fragment: ContainerFragment() {

  companion object Factory {

    private val fleetKey = "EXTRA_FLEET"
    private val reportTypeKey = "EXTRA_REPORT_TYPE"
    private val fromKey = "EXTRA_FROM"
    private val toKey = "EXTRA_TO"

    /**
     * All four values are stored as Serializable under the keys above; onCreateView and onStart
     * read them back with the same keys and cast them to these types.
     */
    fun newInstance(fleet: FleetUiModel, reportType: ReportType, from: DateTime, to: DateTime): ReportStep3Fragment {
      val fragment = ReportStep3Fragment()
      val args = Bundle()
      args.putSerializable(fleetKey, fleet)
      args.putSerializable(reportTypeKey, reportType)
      args.putSerializable(fromKey, from)
      args.putSerializable(toKey, to)
      fragment.arguments = args

      return fragment
    }
  }


  private var equipment = emptyList<EquipmentInfoUiModel>()
  var selectedItems = emptyList<EquipmentInfoUiModel>()
  var equipmentSnapshot = emptyList<EquipmentInfoUiModel>()
  private lateinit var mReportType: ReportType
  /**
   * These defaults run from the start of today until now; onCreateView replaces both with the
   * argument dates whenever arguments are present.
   */
  private var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
  private var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())

  val adapter = EquipmentCheckboxAdapter(R.layout.view_fleet_equipment_item_checkbox)
  private var layoutManager: LinearLayoutManager? = null
  private lateinit var fleetViewModel: FleetSelectionViewModel
  private lateinit var equipmentViewModel: EquipmentViewModel
  /**
   * These flags keep observers from being registered more than once, because the callbacks that
   * register them can run many times.
   */
  private var selectionObserved = false
  private var saveObserved = false

  /*
   * PRIVATE METHODS
   */
  private fun refreshList() {
    adapter.equipment = equipment
    updateEmptyView(equipment.isEmpty())
  }

  private fun observeSelectedEquipment() {
    // Each load of the list calls this; the fragment needs one observer for its whole life.
    if (selectionObserved) return
    selectionObserved = true
    // Each selection emission does three things: it sets the adapter's checked set, copies the
    // snapshot, and asks equipmentViewModel whether every item is selected. That answer comes back
    // through allSelectedResult to updateSelectButton.
    observe(fleetViewModel.selectedListState) {
      adapter.selectedEquipment = it.toSet()
      equipmentSnapshot = it.toList()
      equipmentViewModel.checkAllSelected(it)

      generate_btn.isEnabled = it.isNotEmpty()
    }
  }

  /**
   * The listener is replaced on every call and always acts on the whole current list. For example,
   * with all 5 items selected, the button shows "select none" and deselects all 5.
   */
  private fun updateSelectButton(allSelected: Boolean) {
    if (allSelected) {
      select_unselect.text = getString(R.string.vocabulary_selectNone)
      select_unselect.setOnClickListener { _ ->
        fleetViewModel.deselectEquipments(equipment)
      }
    } else {
      select_unselect.text = getString(R.string.vocabulary_select_all)
      select_unselect.setOnClickListener { _ ->
        fleetViewModel.selectEquipments(equipment)
      }
    }
  }


  /**
   * An empty list hides both the list and the select button and shows the empty view instead.
   */
  private fun updateEmptyView(isEmpty: Boolean) {
    if (isEmpty) {
      rv.visibility = View.GONE
      select_unselect.visibility = View.GONE
      empty_view.visibility = View.VISIBLE
    } else {
      rv.visibility = View.VISIBLE
      select_unselect.visibility = View.VISIBLE
      empty_view.visibility = View.GONE
    }
  }


  /*
   * OVERRIDES
   */

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // fleetViewModel is scoped to the activity, so the selection is shared with other fragments of
    // that activity; equipmentViewModel is scoped to this fragment.
    fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)
    equipmentViewModel = ViewModelProviders.of(this, viewModelFactory).get(EquipmentViewModel::class.java)

    arguments?.let {
      // The casts assume the types that newInstance stored under each key.
      mReportType = it.getSerializable(reportTypeKey) as ReportType
      fromDate = it.getSerializable(fromKey) as DateTime
      toDate = it.getSerializable(toKey) as DateTime
    }

    return inflater.inflate(R.layout.fragment_report_step3, container, false)
  }

  override fun onResume() {
    super.onResume()

    // The fleet list is reloaded on every resume, even when the observer below is already
    // registered.
    fleetViewModel.loadFleetList()

    // Observed once for the fragment's life, so a save opens one report however often it resumed.
    if (saveObserved) return
    saveObserved = true
    observe(fleetViewModel.setSelectionState) { nextTransition ->
      if (nextTransition) {
        // The flag is cleared before navigating, so the state is not left true once the report
        // opens.
        fleetViewModel.resetSetState()

        when (mReportType) {
          ReportType.EquipmentStatus -> navigator.showEquipmentStatusReport(activity as Activity, fromDate, toDate)
          ReportType.Alarm -> navigator.showAlarmReport(activity as Activity, fromDate, toDate)
          ReportType.Engine -> navigator.showEngineReport(activity as Activity, fromDate, toDate)
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()

    // Loading is delayed by the enter animation's duration and runs only if a fleet was passed;
    // null is passed as the second argument.
    Handler().postDelayed({
      arguments?.let {
        if (it.containsKey(fleetKey)) {
          equipmentViewModel.loadEquipments(it.getSerializable(fleetKey) as FleetUiModel, null)
        }
      }
    }, resources.getInteger(R.integer.enter_animation_duration).toLong())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The button stays disabled until the selection observer sees a non-empty selection.
    generate_btn.isEnabled = false

    // Initialize adapter
    layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

    rv.layoutManager = layoutManager
    rv.adapter = adapter

    generate_btn.clicks {
      fleetViewModel.saveSelection()
    }

    // On success the equipment replaces the list and the selection observer is attached; on error
    // the activity handles it through the navigator; loading states go to handleLoadingState.
    observe(equipmentViewModel.equipmentsResult, success = {
      equipment = it.equipment
      selectedItems = it.equipment
      observeSelectedEquipment()
      refreshList()
    }, error = { error ->
      Log.d(logTag, "FAILURE")
      activity?.let { it.handleError(error, navigator) }
    }, loading = {
      handleLoadingState(it)
    })


    observe(equipmentViewModel.allSelectedResult) {
      updateSelectButton(it)
    }


    // The adapter's onChecked callback deselects the item and onUnchecked selects it in the shared
    // view model; the new selection then returns through selectedListState.
    adapter.onChecked = { item ->
      fleetViewModel.deselectEquipment(item)
    }

    adapter.onUnchecked = { item ->
      fleetViewModel.selectEquipment(item)
      Log.e("Step3Fragment", fleetViewModel.getSelectedEquipmentsArray().size.toString())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
