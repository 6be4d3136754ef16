/*
 * Shows a fleet's equipment as a single-choice list and, once the user picks one item and presses
 * the generate button, opens a machine, fuel or history report. newInstance packs the fleet, date
 * range and report type into the arguments, which onStart and onViewCreated read back. onStart
 * loads equipment into the activity-scoped EquipmentViewModel, whose result fills the adapter.
 * Picks from the adapter go to the activity-scoped FleetSelectionViewModel. The generate button
 * saves the selection, and the setSelectionState observer added in onResume then navigates
 * according to the report type.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.topcontierra.blend.R
import core.arch.lifecycle.observer.LiveDataObserver
import app.ui.clicks
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.equipment.EquipmentViewModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.fragment_report_step3_fuel.*
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class FleetFuelFragment : ContainerFragment() {

    enum class ReportType {
        MACHINE, FUEL, HISTORY
    }

    companion object {

        private val fleetExtraKey = "EXTRA_FLEET"

        fun getExtraFleet(): String {
            return fleetExtraKey
        }

        private val fromExtraKey = "EXTRA_FROM"

        fun getExtraFrom(): String {
            return fromExtraKey
        }

        private val toExtraKey = "EXTRA_TO"

        fun getExtraTo(): String {
            return toExtraKey
        }

        private val resultTypeKey = "RESULT_TYPE"

        fun getExtraType(): String {
            return resultTypeKey
        }

        /**
         * All four values go into the arguments bundle, the dates and fleet as Serializable, so
         * they can be read back after the fragment is recreated.
         */
        fun newInstance(
            fleet: FleetUiModel,
            from: DateTime,
            to: DateTime,
            type: ReportType
        ): FleetFuelFragment {
            val fragment = FleetFuelFragment()
            val extras = Bundle()
            extras.putString(getExtraType(), type.name)
            extras.putSerializable(getExtraFrom(), from)
            extras.putSerializable(getExtraTo(), to)
            extras.putSerializable(getExtraFleet(), fleet)
            fragment.arguments = extras

            return fragment
        }

    }


    private lateinit var fleetViewModel: FleetSelectionViewModel
    private lateinit var equipmentViewModel: EquipmentViewModel

    /**
     * Returns null when there are no arguments or no stored type; single throws if the stored name
     * matches no constant.
     */
    fun getReportType(): ReportType? = arguments?.getString(getExtraType())?.let { name ->
        ReportType.values().single { it.name == name }
    }


    /**
     * Holds the icon last reported by the adapter; it is only passed on for fuel
     * navigation.
     */
    private var selectedIcon = 0
    private var layoutManager: LinearLayoutManager? = null

    private fun setEmptyState(empty: Boolean) {
        if (empty) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE

        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Both ViewModels are scoped to the activity, so state is shared with other fragments of
        // the same activity; activity!! throws if the fragment is detached.
        fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)
        equipmentViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(EquipmentViewModel::class.java)

        return inflater.inflate(R.layout.fragment_report_step3_fuel, container, false)
    }


    override fun onResume() {
        super.onResume()

        // The list is hidden on every resume and shown again only when setEmptyState runs with a
        // non-empty result.
        rv.visibility = View.GONE

        // Only a true value triggers navigation, and resetSetState is called before navigating.
        LiveDataObserver.observe(this, fleetViewModel.setSelectionState) {
            if (it) {
                fleetViewModel.resetSetState()

                // A null report type falls into the else branch and opens the fuel report, the
                // only target that receives selectedIcon.
                when (getReportType()) {
                    ReportType.MACHINE -> navigator.navigateToMachine(activity!!)
                    ReportType.HISTORY -> navigator.navigateToHistory(activity!!, fromDate, toDate)
                    else -> navigator.navigateToFuel(activity!!, fromDate, toDate, selectedIcon)
                }

            }
        }

    }

    override fun onStart() {
        super.onStart()
        // The load waits for the enter_animation_duration resource and runs only if a fleet was
        // passed; the cast throws if the extra is not a FleetUiModel.
        Handler().postDelayed({
            arguments?.apply {
                if (containsKey(getExtraFleet())) {
                    getSerializable(getExtraFleet()).let { serializable ->
                        equipmentViewModel.loadEquipments(serializable as FleetUiModel, null)
                    }
                }
            }

        }, resources.getInteger(R.integer.enter_animation_duration).toLong())
    }


    /**
     * Created with the fragment rather than the view, so it keeps its equipment and selection
     * across view recreation.
     */
    val adapter =
        EquipmentRadioAdapter(R.layout.view_fleet_equipment_item_radio)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        generate_btn.visibility = View.VISIBLE

        generate_btn.clicks {
            fleetViewModel.saveSelection()
        }
        // Every selection is cleared first and the equipment is re-added only when checked, so at
        // most one item is selected; the button is enabled even on uncheck, until the
        // selectedListState observer reacts.
        adapter.onSelected = { equipment, isChecked, icon ->

            selectedIcon = icon
            fleetViewModel.resetClearState()
            fleetViewModel.clearAllSelections()
            if (isChecked)
                fleetViewModel.selectEquipment(equipment)

            generate_btn.isEnabled = true
        }
        // The button stays disabled until the adapter reports a pick.
        generate_btn.isEnabled = false
            // Argument dates replace the defaults of fromDate and toDate only when their keys are
            // present.
            arguments?.apply {
                if (containsKey(getExtraFrom())) {
                    fromDate = getSerializable(getExtraFrom()) as DateTime
                }
                if (containsKey(getExtraTo())) {
                    toDate = getSerializable(getExtraTo()) as DateTime
                }
            }

        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Only rv is wired to the adapter below; list stays hidden.
        list.visibility = View.GONE

        // The three callbacks handle success, failure and loading, in that order.
        LiveDataObserver.observe(
            this,
            equipmentViewModel.equipmentsResult,
            {
                adapter.equipment = it.equipment
                setEmptyState(it.equipment.isEmpty())
            },
            {
                Log.d(logTag, "FAILURE")
                activity?.let { it1 ->
                    ErrorHandler.handle(it1, it, navigator)
                }
            },
            {
                handleLoadingState(it)

            }
        )

        // With several selected items only the first unitId is highlighted; an empty list sets
        // selectedId to an empty string and disables the button.
        LiveDataObserver.observe(this, fleetViewModel.selectedListState, {
            generate_btn.isEnabled = it.isNotEmpty()

            if (it.isEmpty()) {
                adapter.selectedId = ""
            } else {
                adapter.selectedId = it.first().unitId
            }
        })

        rv.layoutManager = layoutManager
        rv.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * The default range runs from the start of today to the current moment, both in Gregorian
     * chronology; the private setters leave onViewCreated as the only place they change.
     */
    var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
        private set
    var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())
        private set

}
