/*
 * Declares the calls the repositories make to the fleet server, each returning an RxJava
 * Observable that an implementation fills. Most calls take the session token as a plain String
 * next to ids that are Strings too, and the token is first in some calls and last in others, so
 * argument position is all that keeps them apart. login, forgotPassword, getConfig,
 * isEquipmentImageUrlsLoaded and downloadFile's neighbours aside, every call takes a token; those
 * four take none.
 */
package it.zenvolio.propulse.datasource

import io.reactivex.Observable
import it.zenvolio.propulse.entity.Alarm
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.entity.AssignedEquipment
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Config
import it.zenvolio.propulse.entity.EditGeofence
import it.zenvolio.propulse.entity.EngineSlot
import it.zenvolio.propulse.entity.Equipment
import it.zenvolio.propulse.entity.EquipmentCalendar
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.entity.Fleet
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.entity.Geofence
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.HistoryReportResponse
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.LastInfo
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.NotificationGroup
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.NotificationsUnitListResponse
import it.zenvolio.propulse.entity.RecentAlarm
import it.zenvolio.propulse.entity.Translation
import it.zenvolio.propulse.entity.User

/**
 * The fleet server as the repositories see it. Calls that need a session take the bearer token
 * ("Bearer ...") as accessToken.
 */
interface RemoteDataSource {

    /**
     * The only call here that turns credentials into a Login.
     */
    fun login(username: String, password: String): Observable<Login>

    /**
     * The three flags go mail, push, web, like the fields of NotificationsUnitRequest; all are
     * Boolean, so a swap compiles.
     */
    fun updateNotificationsUnit(userId: String, alarmType: String, enableEmail: Boolean, enablePush: Boolean, enableWeb: Boolean,
                                unitId: String, unitName: String, accessToken: String): Observable<NotificationsUnit>

    /**
     * Same flag order as updateNotificationsUnit, but for a whole alarm type with no unit.
     */
    fun updateNotificationsAlarmTypeState(userId: String, alarmType: String, enableEmail: Boolean, enablePush: Boolean, enableWeb: Boolean,
                                          accessToken: String): Observable<NotificationsAlarmTypeState>

    fun updateNotificationMode(userId: String, notificationMode: String, accessToken: String): Observable<String>

    /**
     * Sixteen values plus the token, many of them String or Boolean side by side; named arguments
     * at call sites keep them from being swapped unnoticed.
     */
    fun updateUser(userId: String, name: String, surname: String, companyName: String, email: String,
                   isExternal: Boolean, isMultipleDealer: Boolean, languageId: Int,
                   login: String, presetId: Int, companyId: String, groupId: Int,
                   isLoggedUser: Boolean, isVisibleInNotification: Boolean, mobilePhone: String, officePhone: String,
                   accessToken: String): Observable<User>

    /**
     * Token first, then the new password before the old; both are String, so swapping them
     * compiles.
     */
    fun changePassword(accessToken: String, newPassword: String, oldPassword: String): Observable<Any>

    fun forgotPassword(username: String, email: String): Observable<Boolean>

    fun dismissAlarm(accessToken: String, alarmId: String, unitId: String): Observable<Boolean>

    /**
     * Takes the whole RecentAlarm, unlike dismissAlarm, which takes ids.
     */
    fun dismissRecentAlarm(accessToken: String, recentAlarm: RecentAlarm): Observable<Boolean>

    /**
     * Creates the geofence (POST).
     */
    fun createGeofence(geofenceDetail: GeofenceDetail, accessToken: String): Observable<GeofenceDetail>

    /**
     * Emits an EditGeofence, not the GeofenceDetail that createGeofence emits.
     */
    fun editGeofence(id: String, geofenceDetail: GeofenceDetail, accessToken: String): Observable<EditGeofence>

    fun deleteGeofence(id: String, accessToken: String): Observable<Boolean>

    /**
     * Token first, then fleetId, both String, so swapping them compiles.
     */
    fun getFleetEquipments(accessToken: String, fleetId: String): Observable<List<EquipmentInfo>>

    /**
     * Takes a list, so several assignments go in one call and yield one Assignment.
     */
    fun createAssignment(assignment: List<AssignmentRequest>, accessToken: String): Observable<Assignment>

    fun getGeofences(accessToken: String): Observable<List<Geofence>>

    /**
     * Takes several fence ids at once and emits one list.
     */
    fun getAssignedEquipments(fenceId: List<String>, accessToken: String): Observable<List<AssignedEquipment>>

    fun getGeofenceDetail(id: String, accessToken: String): Observable<GeofenceDetail>

    /**
     * Dates here are Long values, while getFuelConsumption takes them as Strings, so the two
     * families cannot be passed the same values.
     */
    fun getEngineSlots(accessToken: String, fromDate: Long, toDate: Long, unitId: String): Observable<List<EngineSlot>>

    fun getEquipmentStatuses(accessToken: String, fromDate: Long, toDate: Long, unitId: String): Observable<List<EquipmentStatus>>

    /**
     * Accepts several unit ids and emits one HistoryReportResponse, not a list.
     */
    fun getHistoryReport(accessToken: String, fromDate: Long, toDate: Long, unitIds: List<String>): Observable<HistoryReportResponse>

    /**
     * The only call with sort parameters; sortBy and sortDir are free Strings whose accepted
     * values this interface does not fix.
     */
    fun getFuelConsumption(unitIds: List<String>, accessToken: String, fromDate: String, toDate: String, sortBy: String,
                           sortDir: String): Observable<List<FuelConsumptionResponse>>

    fun getAlarms(accessToken: String, fromDate: Long, toDate: Long, unitIds: List<String>, alarmTypes: List<String>): Observable<List<Alarm>>

    fun getEquipmentCalendar(accessToken: String, fromDate: Long, toDate: Long, unitIds: List<String>): Observable<EquipmentCalendar>

    fun getFleets(accessToken: String): Observable<List<Fleet>>

    fun getUser(userId: String, accessToken: String): Observable<User>

    fun getBoundingBox(accessToken: String): Observable<BoundingBox>

    /**
     * Takes a BoundingBox, such as the one getBoundingBox emits, plus the map zoom as an Int.
     */
    fun getEquipments(accessToken: String, boundingBox: BoundingBox, zoom: Int): Observable<List<Equipment>>

    fun getMeasurements(accessToken: String): Observable<List<Measurement>>

    /**
     * The user's notification mode.
     */
    fun getNotificationMode(userId: String, accessToken: String): Observable<String>

    fun getConfig(): Observable<Config>

    fun getNotificationGroups(accessToken: String): Observable<List<NotificationGroup>>

    /**
     * Logs the session out on the server.
     */
    fun logout(accessToken: String): Observable<Boolean>

    fun getLastInfo(accessToken: String, unitId: String): Observable<LastInfo>

    fun getLanguages(accessToken: String): Observable<List<Language>>

    fun getTranslation(accessToken: String): Observable<Translation>

    fun getRecentAlarms(accessToken: String): Observable<List<RecentAlarm>>

    fun getAlarmTypes(accessToken: String): Observable<List<AlarmType>>

    fun getNotificationsAlarmTypes(accessToken: String): Observable<List<NotificationsAlarmType>>

    /**
     * keyword may be null, unlike the other String arguments; offset and limit select a slice of
     * the list.
     */
    fun getNotifications(userId: String, alarmType: String, keyword: String?, offset: Int, limit: Int,
                         accessToken: String): Observable<NotificationsUnitListResponse>

    /**
     * Web, push and email each have their own call with identical arguments, so the channel is
     * chosen by the method, not by a flag.
     */
    fun updateNotificationsUnitListWeb(userId: String, alarmType: String, enableAllUnits: Boolean, unitIds: List<String>,
                                          accessToken: String): Observable<NotificationsUnitList>

    fun updateNotificationsUnitListPush(userId: String, alarmType: String, enableAllUnits: Boolean, unitIds: List<String>,
                                           accessToken: String): Observable<NotificationsUnitList>

    fun updateNotificationsUnitListEmail(userId: String, alarmType: String, enableAllUnits: Boolean, unitIds: List<String>,
                                         accessToken: String): Observable<NotificationsUnitList>

    fun getNotificationsAlarmTypeState(userId: String, alarmId: String, accessToken: String): Observable<NotificationsAlarmTypeState>

    fun getEquipmentInfo(accessToken: String, equipmentId: String): Observable<EquipmentInfo>

    fun isEquipmentImageUrlsLoaded(): Observable<Boolean>

    /**
     * The tenant comes before the token, both String, so their order must be kept at call sites.
     */
    fun downloadFile(tenant: String, accessToken: String): Observable<Boolean>
}
