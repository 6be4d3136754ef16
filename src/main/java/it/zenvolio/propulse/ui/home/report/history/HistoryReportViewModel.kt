/*
 * Loads data for the history report screen through two use cases. Each result stream is handed,
 * together with its LiveData state, to the base class's execute.
 */
package it.zenvolio.propulse.ui.home.report.history

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.model.HistoryItemUiModel
import it.zenvolio.propulse.model.toUiModel
import it.zenvolio.propulse.usecase.GetHistoryReportUseCase
import it.zenvolio.propulse.usecase.GetHistoryReportUseCase.DateRangeParams
import it.zenvolio.propulse.usecase.GetSelectedItemUseCase
import it.zenvolio.propulse.usecase.NoParams
import org.joda.time.DateTime

class HistoryReportViewModel @Inject constructor(private val getSelectedItemUseCase: GetSelectedItemUseCase,
                             private val getHistoryReportUseCase: GetHistoryReportUseCase) : BaseViewModel() {
    val equipmentInfoState = ResultLiveData<List<EquipmentInfo>>()
    val historyReportState = ResultLiveData<Pair<BoundingBox, List<HistoryItemUiModel>>>()

    fun loadHistoryReport(from: DateTime, to: DateTime) {
        // Converts both dates to epoch milliseconds for the use case. Each raw history item is
        // then mapped to its UI model, and the bounding box is kept as the pair's first value.
        execute(getHistoryReportUseCase.execute(DateRangeParams(from.millis, to.millis)).map { Pair(it.first, it.second.map { it.toUiModel() }) }, historyReportState)
    }

    fun loadEquipmentInfo() {
        // Loads the selected equipment info, and the use case takes no parameters.
        execute(getSelectedItemUseCase.execute(NoParams()), equipmentInfoState)
    }

}
