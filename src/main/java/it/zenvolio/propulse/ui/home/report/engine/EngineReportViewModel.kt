/*
 * Loads the data behind the engine report screens through injected use cases and publishes each
 * result to its own ResultLiveData via BaseViewModel.execute. The calendar path turns a usage
 * heatmap into a 42-cell month grid plus legend labels. The report path joins one day of engine
 * slots with the user settings, so that slots are parsed with the user's date and time formats.
 * Login and selected equipment are loaded the same way. None of the load calls depends on another
 * having run first.
 */
package it.zenvolio.propulse.ui.home.report.engine

import javax.inject.Inject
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
import it.zenvolio.propulse.usecase.GetEquipmentCalendarUseCase
import it.zenvolio.propulse.usecase.GetLoginUseCase
import it.zenvolio.propulse.usecase.GetSelectedItemUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.UserSettingsUseCase
import java.util.Locale
import org.joda.time.DateTime

class EngineReportViewModel @Inject constructor(
    private val getUserSettingsUseCase:UserSettingsUseCase,
    private val getEngineReportSingleUseCase: GetEngineReportSingleUseCase,
    private val getLoginUseCase: GetLoginUseCase,
    private val getSelectedItemUseCase: GetSelectedItemUseCase,
    private val getEquipmentCalendarUseCase: GetEquipmentCalendarUseCase
) : BaseViewModel() {

    /**
     * Parsed slots of one day, tagged with the equipment id they were requested for.
     */
    data class EngineReportModel(val equipmentId:String, val data:List<EngineSlotParsed>)

    // Not read anywhere
    private val unusedState = ResultLiveData<Any>()
    val equipmentListState = ResultLiveData<List<EquipmentInfo>>()
    private val loginState = ResultLiveData<Login>()
    val engineReportState = ResultLiveData<EngineReportModel>()
    /**
     * Holds total seconds, the 42 grid days and the legend labels, in that order.
     */
    val calendarState = ResultLiveData<Triple<Double, List<EngineCalendarDay>, List<EngineCalendarLabel>>>()

    /**
     * Builds six Monday-first weeks (42 cells) covering the month of fromDate, with no heatmap
     * lookup. Cells outside the month are DISABLED and cells inside it are NO_DATA.
     */
    fun buildCalendarDays(fromDate:DateTime):List<EngineCalendarDay> {
        val result = mutableListOf<EngineCalendarDay>()

        val firstDayOfMonth = fromDate.withDayOfMonth(1)
        /**
         * Joda numbers days Monday=1 to Sunday=7, so a month starting on Wednesday gives offset 2
         * and the grid starts on the Monday two days earlier.
         */
        val offset = firstDayOfMonth.dayOfWeek - 1

        var currentDate = firstDayOfMonth.minusDays(offset)

        for (i in 0 until 42) {
            val type = when {
                // maximumValue is the length of the month, so a 31-day month with offset 2 enables
                // indices 2 to 32 and disables 0, 1 and 33 to 41.
                i < offset || i >= firstDayOfMonth.dayOfMonth().maximumValue + offset -> EngineCalendarDay.DISABLED
                else -> EngineCalendarDay.NO_DATA
            }

            result.add(EngineCalendarDay(currentDate, type))

            currentDate = currentDate.plusDays(1)
        }

        return result
    }

    fun loadCalendar(fromDate:DateTime, toDate:DateTime, unitIds:List<String>) {
        // Fetches the heatmap for the range and unit ids, then lays it on the same 42-cell grid as
        // buildCalendarDays. Only the month of fromDate shapes the grid, whatever toDate is.
        val observable = getEquipmentCalendarUseCase.execute(GetEquipmentCalendarUseCase.Params(fromDate.millis, toDate.millis, unitIds))
            .map { calendar ->
                val data = mutableListOf<EngineCalendarDay>()

                val firstDayOfMonth = fromDate.withDayOfMonth(1)
                val offset = firstDayOfMonth.dayOfWeek - 1

                var currentDate = firstDayOfMonth.minusDays(offset)

                for (i in 0 until 42) {
                    val type = when {
                        i < offset || i >= firstDayOfMonth.dayOfMonth().maximumValue + offset -> EngineCalendarDay.DISABLED
                        else -> {
                            // Heatmap keys are matched as yyyy-MM-dd strings of the cell date in
                            // the default locale; a missing key yields null.
                            val calendarDay = calendar.heatmap[currentDate.toString("yyyy-MM-dd", Locale.getDefault())]
                            when {
                                // A day with zero seconds is NO_DATA. Otherwise its label name is
                                // used, and a missing day gives an empty string that getType maps
                                // to NO_DATA through else.
                                calendarDay?.secs == 0.0 -> EngineCalendarDay.NO_DATA
                                else -> calendarDay?.labelName.orEmpty()
                            }

                        }

                    }

                    data.add(EngineCalendarDay(currentDate, type))

                    currentDate = currentDate.plusDays(1)
                }

                val labels = mutableListOf<EngineCalendarLabel>()

                for (label in calendar.labels) {
                    labels.add(EngineCalendarLabel(label.minSecs, label.maxSecs, label.name, label.displayText))
                }

                // Copies into read-only lists before publishing.
                return@map Triple(calendar.totalSecs, data.toList(), labels.toList())
            }

        execute(observable, calendarState)
    }

    fun loadEngineReport(selectedDate:DateTime, equipmentId: String) {
        // The slot request covers selectedDate from the start of the day to 23:59:59.
        // combineLatest emits again whenever either source emits after both have emitted once, so
        // a later settings emission re-parses the last slots.
        val observable = Observable.combineLatest(
            getEngineReportSingleUseCase.execute(GetEngineReportSingleUseCase.Params(
                selectedDate.withTimeAtStartOfDay().millis, selectedDate.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).millis, equipmentId
            )),
            getUserSettingsUseCase.execute(NoParams()),
            // combines the latest values of the two observables
            BiFunction<List<EngineSlot>, UserSettings, EngineReportModel> { engineReport, userSettings ->
                EngineReportModel(equipmentId, engineReport.map { it.parse(userSettings.javaDateFormat, userSettings.javaTimeFormat) })
            }
        )

        execute(observable, engineReportState)
    }

    fun loadLogin() {
        // The result goes only to the private loginState.
        execute(getLoginUseCase.execute(NoParams()), loginState)
    }

    fun loadEquipments() {
        execute(getSelectedItemUseCase.execute(NoParams()), equipmentListState)
    }
}
