/*
 * Contract for the report screens: it keeps a selection of equipment and fetches per-unit reports,
 * alarms, calendars and fuel consumption over a time window. In ReportRepositoryImpl the selection
 * calls form a small protocol: setSelectedEquipment must come before the equipment and history
 * reports, because those two take no unit ids of their own.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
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

interface ReportRepository {
    fun clearSelectedEquipment(): Unit
    fun getSelectedEquipment(): Observable<List<EquipmentInfo>>
    /**
     * Takes no unit ids; the units are whatever selection is current when the call is made.
     */
    fun getEquipmentReport(authToken: String, from: Long, to: Long): Observable<List<Pair<EquipmentInfo, List<EquipmentStatus>>>>
    fun getEngineReport(authToken: String, from: Long, to: Long, unitId: String): Observable<List<EngineSlot>>
    fun setSelectedEquipment(listSelectedItem: List<EquipmentInfo>): Observable<Boolean>
    /**
     * Takes the same selection-based input as getEquipmentReport; the result pairs a map bounding
     * box with the history points.
     */
    fun getHistoryReport(authToken: String, from: Long, to: Long): Observable<Pair<BoundingBox, List<HistoryItem>>>
    fun getPerformanceReport(accessToken: String, unitId: String): Observable<LastInfo>
    fun markAlarmAsRead(authToken: String, alarmId: String, unitId: String): Observable<Boolean>
    fun getAlarmTypes(authToken: String): Observable<List<AlarmType>>
    /**
     * Unlike the other methods, the token is the second argument and the dates are strings.
     */
    fun getFuelConsumptionReport(unitIds: List<String>, accessToken: String, fromDate: String, toDate: String, sortBy: String, sortDir: String): Observable<List<FuelConsumptionResponse>>
    fun getAlarmList(authToken: String, from: Long, to: Long, unitIds: List<String>, alarmTypes: List<String>): Observable<List<Alarm>>
    fun getEquipmentCalendar(authToken: String, from: Long, to: Long, unitIds: List<String>): Observable<EquipmentCalendar>
    fun markRecentAlarmAsRead(authToken: String, recentAlarm: RecentAlarm): Observable<Boolean>
}
