/*
 * Holds the alarm report state and starts the use cases for listing alarms, listing recent alarms
 * and marking either kind as read. Each result goes through execute into its own ResultLiveData,
 * which the UI observes. The list is reloaded when setFilter is called or when alarmTypes is
 * assigned, but only once setFilter has given a date range and unit ids. Assigning types before
 * that loads nothing, and after it each new type list reloads using the stored filter.
 */
package it.zenvolio.propulse.ui.home.report.alarms

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.Alarm
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.entity.RecentAlarm
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.GetAlarmListUseCase
import it.zenvolio.propulse.usecase.GetRecentAlarmListUseCase
import it.zenvolio.propulse.usecase.MarkAlarmAsReadRecentUseCase
import it.zenvolio.propulse.usecase.MarkAlarmAsReadUseCase
import it.zenvolio.propulse.usecase.NoParams
import org.joda.time.DateTime

class AlarmViewModel @Inject constructor(
    private val getAlarmListUseCase: GetAlarmListUseCase,
    private val markAlarmAsReadUseCase: MarkAlarmAsReadUseCase,
    private val markAlarmAsReadRecentUseCase: MarkAlarmAsReadRecentUseCase,
    private val getRecentAlarmListUseCase: GetRecentAlarmListUseCase) : BaseViewModel() {

  private var fromDate : DateTime? = null
  private var toDate : DateTime? = null
  private var unitIds : List<String>? = null
  /**
   * The setter reloads at once, so every assignment starts a new request whenever a filter is
   * already set.
   */
  var alarmTypes : List<AlarmType> = listOf()
    set(value) {
      field = value
      loadAlarms()
    }

  val alarmsLiveData = ResultLiveData<List<Alarm>>()
  /**
   * Normal alarms and recent alarms report their read result to separate LiveData, so observers of
   * one never see the other's result.
   */
  val alarmReadLiveData = ResultLiveData<Boolean>()
  val recentAlarmReadLiveData = ResultLiveData<Boolean>()

  val recentAlarmsLiveData = ResultLiveData<List<RecentAlarm>>()

  fun setFilter(
      fromDate: DateTime,
      toDate: DateTime,
      unitIds: List<String>
  ) {
    this.fromDate = fromDate
    this.toDate = toDate
    this.unitIds = unitIds
    // Replaces all three filter values together and loads straight away; any alarmTypes set
    // earlier are applied in this load.
    loadAlarms()
  }
//  get recent alrms
  fun loadRecentAlarms() {
    // Takes no parameters, so the recent list does not depend on the date range, the unit ids or
    // alarmTypes.
    execute (getRecentAlarmListUseCase.execute(NoParams()), recentAlarmsLiveData )
  }

  fun markAlarmAsRead(alarmId: String, unitId: String) {
    execute(markAlarmAsReadUseCase.execute(MarkAlarmAsReadUseCase.Params(alarmId, unitId)), alarmReadLiveData)
  }

  fun markRecentAlarmAsRead(recentAlarm: RecentAlarm) {
    execute(markAlarmAsReadRecentUseCase.execute(MarkAlarmAsReadRecentUseCase.Params(recentAlarm)), recentAlarmReadLiveData)
  }

  // Loads alarms only once the date range and unit ids have been set
  fun loadAlarms() {
    // Only type ids are sent. An empty alarmTypes gives an empty id list, which is still sent
    // along with the dates.
    val types = alarmTypes.map { it.id }
    // Dates go to the use case as epoch milliseconds through millis. For example, a range from
    // midnight to now becomes two long values with from smaller than to, though nothing here
    // checks that order.
    fromDate?.let { from ->
      toDate?.let { to ->
        unitIds?.let { ids ->
          execute(getAlarmListUseCase.execute(GetAlarmListUseCase.Params(from.millis, to.millis, ids, types)), alarmsLiveData)
        }
      }
    }
  }
}
