/*
 * Holds a date range and loads equipment status for it into items. Each item pairs one equipment
 * with its status entries. The range defaults to today, from its first instant up to the moment of
 * construction. setDateRange updates both fields before starting the load.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import app.result.ResultLiveData
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.GetEquipmentStatusUseCase
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

/**
 * Equipment status (utilization) of the selected equipment over a date range, shared by the chart
 * and the table tab.
 */
class EquipmentStatusViewModel @Inject constructor(
    private val getEquipmentStatusUseCase: GetEquipmentStatusUseCase
) : BaseViewModel() {

    /**
     * withTimeAtStartOfDay gives today's first instant in the default zone, usually 00:00.
     */
    var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
    /**
     * Not truncated, so this is the time at construction.
     */
    var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())

    val items = ResultLiveData<List<Pair<EquipmentInfo, List<EquipmentStatus>>>>()

    /**
     * Params carries epoch milliseconds and no equipment list, so which units come back is decided
     * by the use case.
     */
    fun setDateRange(from: DateTime, to: DateTime) {
        fromDate = from
        toDate = to
        execute(getEquipmentStatusUseCase.execute(GetEquipmentStatusUseCase.Params(from.millis, to.millis)), items)
    }
}
