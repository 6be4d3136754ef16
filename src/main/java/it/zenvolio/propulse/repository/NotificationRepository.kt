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
 * tenant.
 */
interface NotificationRepository {

    /**
     * Shared page size constant of 50; getNotificationsUnitList still takes pageSize as an
     * argument.
     */
    companion object defaults {
        val pageSize = 50
    }

    fun updateNotificationsUnits(
        notificationType: NotificationType,
        accessToken: String,
        tenant: String,
        retry: Boolean,
        skip: List<String>,
        userId: String
    ): Observable<NotificationsUnitList>

    fun getNotificationMode(
        accessToken: String,
        tenant: String
    ): Observable<String>

    /**
     * retry is an Int here but a Boolean in updateNotificationsUnits. ids is a single String, not a
     * list.
     */
    fun getNotificationsUnitList(
        accessToken: String,
        tenant: String,
        userId: String,
        retry: Int,
        pageSize: Int,
        ids: String
    ): Observable<NotificationsUnitListResponse>

    fun updateNotificationsUnit(
        accessToken: String,
        name: String,
        sms: Boolean,
        email: Boolean,
        push: Boolean,
        tenant: String,
        unitId: String,
        userId: String
        ): Observable<NotificationsUnit>

    /**
     * Alarm type state is read per unit within a tenant.
     */
    fun getNotificationsAlarmTypeState(
        accessToken: String,
        tenant: String,
        unitId: String
    ): Observable<NotificationsAlarmTypeState>

    /**
     * Replaces the unit's email, push and sms flags in one call and emits the resulting state.
     */
    fun updateNotificationsAlarmTypeState(
        accessToken: String,
        tenant: String,
        email: Boolean,
        push: Boolean,
        sms: Boolean,
        unitId: String
    ): Observable<NotificationsAlarmTypeState>

    fun getNotificationsAlarmTypes(
        accessToken: String
    ): Observable<List<NotificationsAlarmType>>

    fun updateNotificationMode(
        accessToken: String,
        tenant: String,
        unitId: String
    ): Observable<String>

}
