/*
 * Builds report streams from the remote source and wraps most of them in BaseRepository's
 * executeOrRestoreRequest under a string tag. It also holds the equipment selection in memory:
 * setSelectedEquipment stores it, and getEquipmentReport and getHistoryReport send one remote
 * request per selected unit. Those two report calls read the selection when they are invoked, so
 * it must be set first; an empty selection gives an empty report.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.Alarm
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.entity.EquipmentCalendar
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.entity.HistoryItem
import it.zenvolio.propulse.entity.LastInfo
import it.zenvolio.propulse.entity.RecentAlarm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportRepositoryImpl @Inject constructor(private val remoteDataSource: RemoteDataSource,
                           private val preferencesDataSource: PreferencesDataSource)
    : BaseRepository(), ReportRepository {

    /**
     * Replaced as a whole and never mutated here; fromIterable and just read the field when a
     * stream is built, so a later change does not alter a stream that already exists.
     */
    private var selectedEquipment: List<EquipmentInfo> = emptyList()

    override fun markRecentAlarmAsRead(authToken: String, recentAlarm: RecentAlarm): Observable<Boolean> {

        return executeOrRestoreRequest("MARK_ALARM_AS_READ",
                remoteDataSource.dismissRecentAlarm(authToken, recentAlarm))
    }

    override fun clearSelectedEquipment(): Unit {
        selectedEquipment = emptyList<EquipmentInfo>()
    }

    /**
     * Emits the selection current at call time once, then completes; later changes are not pushed
     * to existing subscribers.
     */
    override fun getSelectedEquipment(): Observable<List<EquipmentInfo>> {
        return Observable.just(selectedEquipment)
    }

    /**
     * Requests run concurrently through flatMap, so the pairs arrive in completion order, not
     * selection order; toList then emits them as one list once all have finished. Statuses are
     * sorted longest first, so 30, 120 and 45 seconds become 120, 45, 30. With no selection the
     * list is empty.
     */
    override fun getEquipmentReport(authToken: String, from: Long, to: Long): Observable<List<Pair<EquipmentInfo, List<EquipmentStatus>>>> {
        // A failing unit yields an empty status list instead of failing the whole report
        val observable = Observable.fromIterable(selectedEquipment).flatMap { info ->
            remoteDataSource.getEquipmentStatuses(authToken, from, to, info.unitId)
                    .onErrorResumeNext(Observable.just(emptyList<EquipmentStatus>()))
                    .map { it.sortedByDescending { it.statusSeconds } }
                    .map { Pair(info, it) }
        }.toList().toObservable()
        return executeOrRestoreRequest("GET_EQUIP_REPORT", observable)
    }

    /**
     * Uses the unitId argument directly and ignores the stored selection.
     */
    override fun getEngineReport(authToken: String, from: Long, to: Long, unitId: String): Observable<List<EngineSlot>> {
        // The slot request runs once per login emitted by getLogin, so no request is made
        // if none is emitted. A failed slot request yields an empty list.
        val observable = preferencesDataSource.getLogin().flatMap { login ->
            remoteDataSource.getEngineSlots(authToken, from, to, unitId)
                    .onErrorResumeNext(Observable.just(emptyList<EngineSlot>()))
        }
        return executeOrRestoreRequest("GET_ENGINE_REPORT", observable)
    }

    /**
     * Always returns true; the list reference is kept as given.
     */
    override fun setSelectedEquipment(listSelectedItem: List<EquipmentInfo>): Observable<Boolean> {
        selectedEquipment = listSelectedItem
        return Observable.just(true)
    }

    /**
     * Sends one single-unit request per selected unit and emits one bounding-box and items pair
     * per response, in completion order and not collected into a list. A failing unit fails the
     * whole stream here, because there is no onErrorResumeNext as there is in getEquipmentReport.
     */
    override fun getHistoryReport(authToken: String, from: Long, to: Long): Observable<Pair<BoundingBox, List<HistoryItem>>> {
        val observable = Observable.fromIterable(selectedEquipment)
                .flatMap { i -> remoteDataSource.getHistoryReport(authToken, from, to, listOf(i.unitId))
                        .map { Pair(BoundingBox(it.latMin, it.latMax, it.lonMin, it.lonMax), it.items) } }
        return executeOrRestoreRequest("GET_HISTORY_REPORT", observable)
    }

    override fun getPerformanceReport(accessToken: String, unitId: String): Observable<LastInfo> {
        return executeOrRestoreRequest("GET_PERORMANCE_REPORT",
                remoteDataSource.getLastInfo(accessToken, unitId))
    }

    override fun markAlarmAsRead(authToken: String, alarmId: String, unitId: String): Observable<Boolean> {
        return executeOrRestoreRequest("MARK_ALARM_AS_READ",
                remoteDataSource.dismissAlarm(authToken, alarmId, unitId))
    }

    override fun getAlarmTypes(authToken: String): Observable<List<AlarmType>> {
        return executeOrRestoreRequest("GET_ALARM_TYPES",
                remoteDataSource.getAlarmTypes(authToken))
    }

    /**
     * Arguments are passed on in the order received, with the token second.
     */
    override fun getFuelConsumptionReport(unitIds: List<String>,
                                          accessToken: String,
                                          fromDate: String,
                                          toDate: String,
                                          sortBy: String,
                                          sortDir: String): Observable<List<FuelConsumptionResponse>> {
        return executeOrRestoreRequest("GET_FUEL_CONSUMPTION_REPORT", remoteDataSource.getFuelConsumption(unitIds, accessToken, fromDate, toDate, sortBy, sortDir))
    }

    override fun getAlarmList(authToken: String, from: Long, to: Long, unitIds: List<String>, alarmTypes: List<String>): Observable<List<Alarm>> {
        return executeOrRestoreRequest("GET_ALARM_LIST", remoteDataSource.getAlarms(authToken, from, to, unitIds, alarmTypes))
    }

    /**
     * This is the only call here not wrapped in executeOrRestoreRequest; it applies withApiErrors
     * to the raw remote stream instead.
     */
    override fun getEquipmentCalendar(authToken: String, from: Long, to: Long, unitIds: List<String>): Observable<EquipmentCalendar> {
        return remoteDataSource.getEquipmentCalendar(authToken, from, to, unitIds).withApiErrors()
    }


}
