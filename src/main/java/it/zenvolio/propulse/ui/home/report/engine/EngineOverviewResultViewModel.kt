/*
 * Loads three things into their own ResultLiveData through the inherited execute: the login, the
 * selected equipment list, and an engine report for one unit over a date range. The report joins
 * the report stream and the user settings stream with combineLatest, so a model appears only after
 * both have emitted, and again whenever either emits later. Each slot is parsed with the user's
 * Java date and time formats, then grouped by its day. The three loads are independent of each
 * other, and no call order is needed between them.
 */
package it.zenvolio.propulse.ui.home.report.engine

import app.result.ResultLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.UserSettings
import it.zenvolio.propulse.model.EngineSlotParsed
import it.zenvolio.propulse.model.parse
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.GetEngineReportSingleUseCase
import it.zenvolio.propulse.usecase.GetLoginUseCase
import it.zenvolio.propulse.usecase.GetSelectedItemUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.UserSettingsUseCase
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Engine on/off report over a date range for the selected equipment, one unit at a time, with its
 * slots grouped by day.
 */
class EngineOverviewResultViewModel @Inject constructor(
    private val getUserSettingsUseCase: UserSettingsUseCase,
    private val getEngineReportSingleUseCase: GetEngineReportSingleUseCase,
    private val getLoginUseCase: GetLoginUseCase,
    private val getSelectedItemUseCase: GetSelectedItemUseCase
) : BaseViewModel() {

    /**
     * Kotlin's groupBy keeps the day keys in order of first appearance and keeps the slots of each
     * day in input order. For example, slots s1 and s2 on day D1 and s3 on day D2 give {D1: [s1,
     * s2], D2: [s3]}.
     */
    data class EngineReportModel(val unitId: String, val data: Map<LocalDate, List<EngineSlotParsed>>)

    val equipmentListState = ResultLiveData<List<EquipmentInfo>>()
    val loginState = ResultLiveData<Login>()
    val engineReportState = ResultLiveData<EngineReportModel>()

    fun loadLogin() = execute(getLoginUseCase.execute(NoParams()), loginState)

    fun loadEquipments() = execute(getSelectedItemUseCase.execute(NoParams()), equipmentListState)

    fun loadEngineReport(from: DateTime, to: DateTime, unitId: String) {
        /**
         * The range goes to the use case as epoch milliseconds. If settings emit again, every slot
         * is parsed again with the new formats, and a fresh model replaces the old one.
         */
        val observable = Observable.combineLatest(
            getEngineReportSingleUseCase.execute(GetEngineReportSingleUseCase.Params(from.millis, to.millis, unitId)),
            getUserSettingsUseCase.execute(NoParams()),
            BiFunction<List<EngineSlot>, UserSettings, EngineReportModel> { slots, settings ->
                EngineReportModel(unitId, slots.map { it.parse(settings.javaDateFormat, settings.javaTimeFormat) }.groupBy { it.day })
            }
        )
        execute(observable, engineReportState)
    }
}
