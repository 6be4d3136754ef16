package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.NotificationType
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.NotificationsUnitListResponse

/**
 * Notification units and alarm type states; each call takes the access token and, mostly, the
 * user id.
 */
interface NotificationRepository {

    /**
     * Shared page size constant of 50; getNotificationsUnitList still takes the page size as its
     * limit argument.
     */
    companion object defaults {
        val pageSize = 50
    }

    fun updateNotificationsUnits(
        notificationType: NotificationType,
        accessToken: String,
        alarmType: String,
        enableAllUnits: Boolean,
        unitIds: List<String>,
        userId: String
    ): Observable<NotificationsUnitList>

    fun getNotificationMode(
        userId: String,
        accessToken: String
    ): Observable<String>

    fun getNotificationsUnitList(
        userId: String,
        alarmType: String,
        unitName: String,
        offset: Int,
        limit: Int,
        accessToken: String
    ): Observable<NotificationsUnitListResponse>

    fun updateNotificationsUnit(
        userId: String,
        alarmType: String,
        mailEnabled: Boolean,
        pushEnabled: Boolean,
        webEnabled: Boolean,
        unitId: String,
        unitName: String,
        accessToken: String
        ): Observable<NotificationsUnit>

    /**
     * Alarm type state is read per user and alarm type.
     */
    fun getNotificationsAlarmTypeState(
        userId: String,
        alarmType: String,
        accessToken: String
    ): Observable<NotificationsAlarmTypeState>

    /**
     * Replaces the alarm type's push, web and mail flags in one call and emits the resulting state.
     */
    fun updateNotificationsAlarmTypeState(
        userId: String,
        alarmType: String,
        pushEnabled: Boolean,
        webEnabled: Boolean,
        mailEnabled: Boolean,
        accessToken: String
    ): Observable<NotificationsAlarmTypeState>

    fun getNotificationsAlarmTypes(
        accessToken: String
    ): Observable<List<NotificationsAlarmType>>

    fun updateNotificationMode(
        userId: String,
        notificationMode: String,
        accessToken: String
    ): Observable<String>

}
