/*
 * Each method forwards its arguments to RemoteDataSource and passes the resulting Observable
 * through withApiErrors from BaseRepository. The class holds no state beyond the data source and
 * is a singleton. Parameters are reordered for the data source, for example accessToken always
 * moves to the last position and userId to the first. Channel choice happens only in
 * updateNotificationsUnits, which picks one of three endpoints from the NotificationType.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.NotificationType
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.NotificationsUnitListResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implements NotificationRepository over the remote source. The parameters carry what the use
 * cases pass, in the interface's order.
 */
@Singleton
class NotificationRepositoryImpl @Inject constructor(
    private val mRemoteDataSource: RemoteDataSource
) : BaseRepository(), NotificationRepository {

    /**
     * Each channel has its own unit-list endpoint.
     */
    override fun updateNotificationsUnits(
        notificationType: NotificationType,
        accessToken: String,
        alarmType: String,
        enableAllUnits: Boolean,
        unitIds: List<String>,
        userId: String
    ): Observable<NotificationsUnitList> = when (notificationType) {
        // The when is an expression over the enum, so it must stay exhaustive; adding a
        // NotificationType will not compile until it gets an endpoint here. withApiErrors applies
        // to whichever branch runs.
        NotificationType.WEB -> mRemoteDataSource.updateNotificationsUnitListWeb(userId, alarmType, enableAllUnits, unitIds, accessToken)
        NotificationType.PUSH -> mRemoteDataSource.updateNotificationsUnitListPush(userId, alarmType, enableAllUnits, unitIds, accessToken)
        NotificationType.MAIL -> mRemoteDataSource.updateNotificationsUnitListEmail(userId, alarmType, enableAllUnits, unitIds, accessToken)
    }.withApiErrors()

    /**
     * Emits the user's notification mode.
     */
    override fun getNotificationMode(userId: String, accessToken: String): Observable<String> =
        mRemoteDataSource.getNotificationMode(userId, accessToken).withApiErrors()

    /**
     * offset and limit are forwarded unchanged, so paging through the unit list is left to the
     * caller.
     */
    override fun getNotificationsUnitList(
        userId: String,
        alarmType: String,
        unitName: String,
        offset: Int,
        limit: Int,
        accessToken: String
    ): Observable<NotificationsUnitListResponse> =
        mRemoteDataSource.getNotifications(userId, alarmType, unitName, offset, limit, accessToken).withApiErrors()

    /**
     * Sets all three channel flags of a single unit in one call, whereas updateNotificationsUnits
     * targets one channel for many units.
     */
    override fun updateNotificationsUnit(
        userId: String,
        alarmType: String,
        mailEnabled: Boolean,
        pushEnabled: Boolean,
        webEnabled: Boolean,
        unitId: String,
        unitName: String,
        accessToken: String
    ): Observable<NotificationsUnit> = mRemoteDataSource.updateNotificationsUnit(
        userId, alarmType, mailEnabled, pushEnabled, webEnabled, unitId, unitName, accessToken
    ).withApiErrors()

    override fun getNotificationsAlarmTypeState(
        userId: String,
        alarmType: String,
        accessToken: String
    ): Observable<NotificationsAlarmTypeState> =
        mRemoteDataSource.getNotificationsAlarmTypeState(userId, alarmType, accessToken).withApiErrors()

    /**
     * The interface takes push, web, mail while the data source is called by parameter name, so a
     * different parameter order there cannot swap channels.
     */
    override fun updateNotificationsAlarmTypeState(
        userId: String,
        alarmType: String,
        pushEnabled: Boolean,
        webEnabled: Boolean,
        mailEnabled: Boolean,
        accessToken: String
    ): Observable<NotificationsAlarmTypeState> = mRemoteDataSource.updateNotificationsAlarmTypeState(
        userId, alarmType, enableEmail = mailEnabled, enablePush = pushEnabled, enableWeb = webEnabled, accessToken = accessToken
    ).withApiErrors()

    /**
     * The only call here with no userId; the token alone selects the list.
     */
    override fun getNotificationsAlarmTypes(accessToken: String): Observable<List<NotificationsAlarmType>> =
        mRemoteDataSource.getNotificationsAlarmTypes(accessToken).withApiErrors()

    /**
     * Sets the user's notification mode and emits the stored one.
     */
    override fun updateNotificationMode(userId: String, notificationMode: String, accessToken: String): Observable<String> =
        mRemoteDataSource.updateNotificationMode(userId, notificationMode, accessToken).withApiErrors()
}
