/*
 * Drives the notification settings screen. Each public method builds an RxJava stream from one
 * injected use case and passes it, with one of four ResultLiveData fields, to the base class's
 * execute. unitListState is shared: loadFilteredNotifications fills it, and setUnit and
 * setUnitForType read its current value as a snapshot and patch that snapshot with the server's
 * answer instead of reloading the list. So a filtered list must be loaded before either setter is
 * called, or their streams fail with "Missing Data". The global on/off switch and the
 * per-alarm-type flags are kept in their own states.
 */
package it.zenvolio.propulse.ui.home.settings

import javax.inject.Inject
import app.result.ResultLiveData
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import it.zenvolio.propulse.entity.NotificationType
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsAlarmTypeState
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.entity.NotificationsUnitList
import it.zenvolio.propulse.entity.NotificationsUnitListResponse
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.ui.home.user.notifications.NotificationCheckModel
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.notifications.NotificationsAlarmTypeStateUseCase
import it.zenvolio.propulse.usecase.notifications.NotificationsAlarmTypeUpdateUseCase
import it.zenvolio.propulse.usecase.notifications.NotificationsAlarmTypesUseCase
import it.zenvolio.propulse.usecase.notifications.NotificationsCustomAlarmTypeUseCase
import it.zenvolio.propulse.usecase.notifications.NotificationsUnitListUseCase
import it.zenvolio.propulse.usecase.notifications.SetNotificationsStateUseCase
import it.zenvolio.propulse.usecase.notifications.SetUnitForUseCase
import it.zenvolio.propulse.usecase.notifications.SetUnitUseCase

class NotificationsViewModel @Inject constructor(
    private val getNotificationAlarmTypeStateUseCase: NotificationsAlarmTypeStateUseCase,
    private val getNotificationAlarmTypeUseCase: NotificationsAlarmTypesUseCase,
    private val getNotificationsFilteredUseCase: NotificationsUnitListUseCase,
    private val getNotificationsStateUseCase: NotificationsCustomAlarmTypeUseCase,
    private val setNotificationAlarmTypeStateUseCase: NotificationsAlarmTypeUpdateUseCase,
    private val setNotificationsStateUseCase: SetNotificationsStateUseCase,
    private val setNotificationUnitUseCase: SetUnitUseCase,
    private val setNotificationUnitForUseCase: SetUnitForUseCase
) : BaseViewModel() {

    /**
     * Receives both the loaded global setting and the result of setNotificationsEnabled, so the
     * screen watches one value for the switch.
     */
    val notificationsEnabledState = ResultLiveData<Boolean>()
    val alarmTypesState = ResultLiveData<List<NotificationsAlarmType>>()
    /**
     * Shared by loadAlarmTypeState and updateAlarmTypeState, so an update's result replaces
     * whatever state was loaded before.
     */
    val alarmTypeState = ResultLiveData<NotificationsAlarmTypeState>()
    /**
     * Written by the load and by both unit setters, which also read it back through currentValue,
     * so it serves as both output and working copy.
     */
    val unitListState = ResultLiveData<NotificationsUnitListResponse>()
    /**
     * Holds the last value sent by setNotificationsEnabled, either "CUSTOM" or "DISABLED"; in this
     * class it is only read right after being set.
     */
    private var alarmType = "";

    fun loadAlarmTypes() =
        execute(getNotificationAlarmTypeUseCase.execute(NoParams()), alarmTypesState)

    fun loadAlarmTypeState(alarmCode: String) =
        execute(
            getNotificationAlarmTypeStateUseCase.execute(
                NotificationsAlarmTypeStateUseCase.AlarmTypeParams(
                    alarmCode
                )
            ), alarmTypeState
        )

    /**
     * The response replaces unitListState as a whole, so the page loaded last becomes the snapshot
     * that the setters patch.
     */
    fun loadFilteredNotifications(alarmType: String, unitFilter: String, page: Int) {
        execute(
            getNotificationsFilteredUseCase
                .execute(
                    NotificationsUnitListUseCase.UnitListParams(
                        alarmType,
                        unitFilter,
                        page
                    )
                ), unitListState
        )
    }

    fun loadNotificationsState() {
        execute(getNotificationsStateUseCase.execute(NoParams()), notificationsEnabledState)
    }

    fun setUnitForType(
        alarmType: String,
        type: NotificationType,
        enabled: Boolean,
        unitIds: List<String>
    ) {
        // compose runs the transformer at once, so the unitListState snapshot is taken here, when
        // the request is built, not when the server replies.
        val observable = setNotificationUnitForUseCase.execute(
            SetUnitForUseCase.SetUnitForParams(
                alarmType,
                type,
                enabled,
                unitIds
            )
        ).compose(updateNotificationList(type))
        execute(observable, unitListState)
    }

    // Applies the enabled flag of the given type to every listed unit in the current response
    private fun updateNotificationList(type: NotificationType) =
        object : ObservableTransformer<NotificationsUnitList, NotificationsUnitListResponse> {
            // Example: entries A, B, C and a reply with unitIds [B], enabled true and type PUSH
            // give A, B.updateUnit(true, PUSH), C. Ids in the reply that are not in entries are
            // ignored, and the list order is kept.
            override fun apply(upstream: Observable<NotificationsUnitList>): Observable<NotificationsUnitListResponse> {
                val updateModel = unitListState.currentValue()
                return if (updateModel != null) {
                    // concatMap handles replies one at a time and in order, but each is applied to
                    // the same snapshot, so a second reply would not see the first one's changes.
                    upstream.concatMap { unitList ->
                        val updatedEntries = updateModel.entries.map { unit ->
                            if (unitList.unitIds.contains(unit.unitId)) {
                                unit.updateUnit(unitList.enabled, type)
                            } else {
                                unit
                            }
                        }
                        // fromIterable, toList and toObservable turn the mapped list back into a
                        // single emission, so updateEntries builds exactly one response per reply.
                        Observable.fromIterable(updatedEntries).toList().toObservable().map { units ->
                            updateModel.updateEntries(units)
                        }
                    }
                } else {
                    // Returned in place of upstream, so the set request stream is never subscribed
                    // when no list has been loaded.
                    Observable.error(RuntimeException("Missing Data"))
                }
            }
        }

    fun setUnit(
        alarmType: String,
        unitId: String,
        unitName: String,
        webEnabled: Boolean,
        pushEnabled: Boolean,
        mailEnabled: Boolean
    ) {
        // Named arguments are used because the request takes the Boolean flags in a different
        // order from this method's parameters: web, mail, push.
        val observable = setNotificationUnitUseCase.execute(
            SetUnitUseCase.SetUnitParams(
                alarmType = alarmType,
                webEnabled = webEnabled,
                mailEnabled = mailEnabled,
                pushEnabled = pushEnabled,
                unitId = unitId,
                unitName = unitName
            )
        ).compose(updateNotifications())

        execute(observable, unitListState)
    }

    // Replaces the matching unit in the current response with the updated one
    private fun updateNotifications() =
        object : ObservableTransformer<NotificationsUnit, NotificationsUnitListResponse> {
            override fun apply(upstream: Observable<NotificationsUnit>): Observable<NotificationsUnitListResponse> {
                // The snapshot is taken at the same time as in updateNotificationList, when
                // setUnit calls compose.
                val updateModel = unitListState.currentValue()

                return if (updateModel != null) {
                    upstream.concatMap { unit ->
                        val updatedEntries = updateModel.entries.map { current ->
                            when (current.unitId) {
                                // Matching is by unitId only. If the reply's id is not in the
                                // list, nothing changes, and every entry that shares that id is
                                // replaced.
                                unit.unitId -> unit
                                else -> current
                            }
                        }
                        Observable.fromIterable(updatedEntries).toList().toObservable().map { units ->
                            updateModel.updateEntries(units)
                        }
                    }
                } else {
                    Observable.error(RuntimeException("Missing Data"))
                }
            }
        }

    /**
     * The three flags are passed by position as web, push, mail, and the result overwrites
     * alarmTypeState just as loadAlarmTypeState does.
     */
    fun updateAlarmTypeState(alarmCode: String, notificationCheckModel: NotificationCheckModel) {
        execute(
            setNotificationAlarmTypeStateUseCase.execute(
                NotificationsAlarmTypeUpdateUseCase.AlarmTypeUpdateParams(
                    alarmCode,
                    notificationCheckModel.webEnabled,
                    notificationCheckModel.pushEnabled,
                    notificationCheckModel.mailEnabled
                )
            ), alarmTypeState
        )
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        // Maps the switch to the alarm type string sent to the server, overwriting any earlier
        // value of the field.
        this.alarmType = if (enabled) "CUSTOM" else "DISABLED"
        execute(
            setNotificationsStateUseCase
                .execute(
                    SetNotificationsStateUseCase.SetNotificationsStateParams(
                        this.alarmType
                    )
                ), notificationsEnabledState
        )
    }

}
