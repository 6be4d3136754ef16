/*
 * Shows the fleet list as the second step of a report flow and forwards a tapped fleet to the next
 * step. The report type and date range arrive as arguments in onCreateView and are passed on
 * unchanged. The fleet list comes from the activity-scoped FleetSelectionViewModel and is reloaded
 * on every resume. The full list is kept in fleets while the adapter shows it filtered by the
 * search text, so both a new list and a search refresh the empty state. A tap replaces this
 * fragment, through ContainerFragment, with the fragment chosen by stepFor.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.arch.livedata.observer.observe
import com.jakewharton.rxbinding3.widget.textChanges
import com.topcontierra.blend.R
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.fleet.list.FleetAdapter
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_fleet_list.*
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

/**
 * Second step of the report wizard: the fleet choice. A tapped fleet opens the equipment step of
 * the report type with the dates of step one.
 */
class ReportStep2Fragment : ContainerFragment() {

    companion object {

        private const val reportTypeKey = "EXTRA_REPORT_TYPE"
        private const val fromKey = "EXTRA_FROM"
        private const val toKey = "EXTRA_TO"

        /**
         * This tag is passed to replaceFragment along with the next step, and getFragmentTag and
         * getTag both return it.
         */
        const val fragmentTag = "TAG_FRAGMENT_REPORT_STEP_2"

        fun getFragmentTag(): String = fragmentTag

        fun getTag(): String = fragmentTag

        /**
         * Sets the arguments on the given instance and returns that same instance.
         */
        fun newInstance(fragment: ReportStep2Fragment, reportType: ReportType, from: DateTime, to: DateTime): ReportStep2Fragment {
            val args = Bundle()
            args.putSerializable(reportTypeKey, reportType)
            args.putSerializable(fromKey, from)
            args.putSerializable(toKey, to)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var fleetViewModel: FleetSelectionViewModel
    private lateinit var mReportType: ReportType
    /**
     * These defaults, from midnight today until now, apply only when the fragment has no
     * arguments.
     */
    private var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
    private var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())
    private var fleets: List<FleetUiModel> = emptyList()
    val adapter = FleetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so the selection made in the next step is shared with it.
        fleetViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(FleetSelectionViewModel::class.java)
        // The arguments are expected from newInstance. Each key must be present, because casting a
        // null value to ReportType or DateTime throws.
        arguments?.let {
            mReportType = it.getSerializable(reportTypeKey) as ReportType
            fromDate = it.getSerializable(fromKey) as DateTime
            toDate = it.getSerializable(toKey) as DateTime
        }
        return inflater.inflate(R.layout.activity_fleet_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume refreshes the list each time this step is shown again, for instance
        // after going back from the next step.
        fleetViewModel.loadFleetList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv.adapter = adapter

        // Only the fleet is used; the other two callback arguments are ignored.
        adapter.onItemClick = { fleet, _, _ ->
            replaceFragment(stepFor(fleet), fragmentTag)
        }

        // fleets keeps the unfiltered list for search. This handler shows the full list in the
        // adapter until the search text next changes.
        observe(fleetViewModel.fleetListState, {
            fleets = it
            adapter.fleets = fleets
            showEmptyState(adapter.fleets.isEmpty())
        }, { error ->
            Log.d(logTag, "FAILURE")
            activity?.let { ErrorHandler.handle(it, error, navigator) }
        })

        setupSearch()
    }

    /**
     * Multi-select reports go to ReportStep3Fragment, single-equipment reports to FleetFuelFragment.
     */
    private fun stepFor(fleet: FleetUiModel): Fragment = when (mReportType) {
        // This maps the wizard's ReportType onto FleetFuelFragment's own ReportType enum, which
        // has the same name but is a different type.
        ReportType.Machine -> FleetFuelFragment.newInstance(fleet, fromDate, toDate, FleetFuelFragment.ReportType.MACHINE)
        ReportType.FuelConsumption -> FleetFuelFragment.newInstance(fleet, fromDate, toDate, FleetFuelFragment.ReportType.FUEL)
        ReportType.History -> FleetFuelFragment.newInstance(fleet, fromDate, toDate, FleetFuelFragment.ReportType.HISTORY)
        else -> ReportStep3Fragment.newInstance(fleet, mReportType, fromDate, toDate)
    }

    private fun setupSearch() {
        // textChanges emits the current text on subscribe, so the list is filled once here.
        search_et.textChanges().subscribe { text ->
            adapter.fleets = if (text.isNotEmpty()) {
                // The match is a case-insensitive substring test. For example, with fleets North
                // and Northeast, typing "east" shows only Northeast.
                fleets.filter { it.name.toLowerCase().contains(text.toString().toLowerCase()) }
            } else {
                fleets
            }
            showEmptyState(adapter.fleets.isEmpty())
        }
    }

    /**
     * Hides the list and shows the empty view when no fleets exist or none match the search.
     */
    private fun showEmptyState(shouldShow: Boolean) {
        if (shouldShow) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }
}
