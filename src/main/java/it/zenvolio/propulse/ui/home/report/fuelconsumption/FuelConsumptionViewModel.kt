/*
 * Loads the data for the fuel consumption result screen and publishes it through ResultLiveData
 * fields that the UI observes. loadEquipment fills equipmentState from the selected-item use case.
 * loadFuelConsumptionReport fetches the report for the given units and range, then the user
 * settings, and publishes both as one pair in reportState.
 */
package it.zenvolio.propulse.ui.home.report.fuelconsumption

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.entity.UserSettings
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.GetFuelConsumptionReportUseCase
import it.zenvolio.propulse.usecase.GetSelectedItemUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.UserSettingsUseCase
import org.joda.time.DateTime

class FuelConsumptionViewModel @Inject constructor(
        private val getSelectedItemUseCase: GetSelectedItemUseCase,
        private val getFuelConsumptionReportUseCase: GetFuelConsumptionReportUseCase,
        val getUserSettingsUseCase: UserSettingsUseCase) : BaseViewModel() {

    val equipmentState = ResultLiveData<List<EquipmentInfo>>()
    val fromState = ResultLiveData<DateTime>()
    val reportState = ResultLiveData<Pair<List<FuelConsumptionResponse>, UserSettings>>()

    fun loadFuelConsumptionReport(from: DateTime, to: DateTime, unitIds: List<String>) {
        // Dates are sent as Joda's ISO-8601 strings, together with the fixed "NAME" and "DESC"
        // arguments. Settings are requested only after the report succeeds, so the chain emits
        // either one combined pair or the first error.
        val single = getFuelConsumptionReportUseCase.execute(GetFuelConsumptionReportUseCase.Params(unitIds, from.toString(), to.toString(), "NAME", "DESC"))
                .flatMap { consumptionList ->
                    getUserSettingsUseCase.execute(NoParams()).map { settings -> Pair(consumptionList, settings) }
                }

        execute(single, reportState)
    }

    fun loadEquipment() {
        execute(getSelectedItemUseCase.execute(NoParams()), equipmentState)
    }
}
