/*
 * Lists the reports offered for the current product and opens the one the user picks.
 * onViewCreated attaches a ReportTypeAdapter, registers this fragment as its listener and loads
 * the report types that ProductType.current.getReports() returns. A tap reaches
 * onReportTypeSelected, which sends each ReportType to its own navigator method.
 */
package it.zenvolio.propulse.ui.home.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product.ProductType
import app.product.getReports
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.equipment.ReportTypeAdapter
import it.zenvolio.propulse.ui.home.equipment.ReportTypeAdapter.ReportTypeListener
import kotlinx.android.synthetic.main.fragment_report.*

class ReportFragment : BaseFragment(), ReportTypeListener {

    override fun onReportTypeSelected(reportType: ReportType) {
        // Every branch casts activity to HomeActivity, so this fragment must be hosted by
        // HomeActivity or the cast throws.
        when (reportType) {
            ReportType.Alarm -> navigator.openAlarmReport(activity as HomeActivity)
            ReportType.Engine -> navigator.openEngineReport(activity as HomeActivity)
            ReportType.Machine -> navigator.openMachineReport(activity as HomeActivity)
            ReportType.EquipmentStatus -> navigator.openEquipmentStatusReport(activity as HomeActivity)
            ReportType.FuelConsumption -> navigator.openFuelConsumptionReport(activity as HomeActivity)
            ReportType.History -> navigator.openHistoryReport(activity as HomeActivity)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ReportTypeAdapter()
        rv.adapter = adapter
        adapter.listener = this
        // Which reports appear depends on the current product type, so this list can hold fewer
        // than all ReportType entries.
        adapter.reportTypes = ProductType.current.getReports()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
