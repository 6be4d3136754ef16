/*
 * Lists the reports a product offers: each product starts with equipment status, engine and alarm,
 * and the when branch appends any extras in order.
 */
package app.product

import it.zenvolio.propulse.ui.home.report.ReportType

fun ProductType.getReports(): List<ReportType> {
    val ret = mutableListOf(ReportType.EquipmentStatus, ReportType.Engine, ReportType.Alarm)
    when( this ) {
        ProductType.BLEND_PLUS -> {
            /* Empty */
        }

        ProductType.PROPULSE -> {ret.add(ReportType.Machine); ret.add(ReportType.History) }
        ProductType.KIS -> {ret.add(ReportType.Machine); ret.add(ReportType.History) }
        // For example, Smart Trac yields six reports, with fuel consumption placed before history.
        ProductType.SMART_TRAC -> { ret.add(ReportType.Machine); ret.add(ReportType.FuelConsumption); ret.add(ReportType.History) }
    }

    return ret
}
