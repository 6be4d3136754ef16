/*
 * Each method builds an Intent, mostly through a factory on the target screen, and starts it from
 * the Activity or Fragment it receives. The class keeps no state, so one injected instance can
 * serve any screen. Flags set the back stack: NEW_TASK with CLEAR_TASK empties the task for
 * sign-in errors and the first Home, while CLEAR_TOP brings Home forward for tab changes and map
 * jumps. Reports follow two steps: an open*Report method starts a report's entry screen, and a
 * show or navigateTo method starts its result screen with a from and to range. Fragment variants
 * send their result back to the fragment, not its activity.
 */
package it.zenvolio.propulse.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.model.EditableGeofenceShape
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameActivity
import it.zenvolio.propulse.ui.fleet.detail.FleetDetailActivity
import it.zenvolio.propulse.ui.fleet.list.FleetListActivity
import it.zenvolio.propulse.ui.forgotPassword.ForgotPasswordActivity
import it.zenvolio.propulse.ui.geofence.GeofenceListActivity
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.map.GroupEquipmentActivity
import it.zenvolio.propulse.ui.home.report.alarms.AlarmActivity
import it.zenvolio.propulse.ui.home.report.alarms.AlarmResultActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewDateSelectionActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineResultActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryDetailsActivity
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusActivity
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusResultActivity
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionActivity
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionResultActivity
import it.zenvolio.propulse.ui.home.report.history.HistoryActivity
import it.zenvolio.propulse.ui.home.report.history.HistoryResultActivity
import it.zenvolio.propulse.ui.home.report.machine.MachineActivity
import it.zenvolio.propulse.ui.home.report.machine.MachineResultActivity
import it.zenvolio.propulse.ui.home.user.notifications.ListNotificationsActivity
import it.zenvolio.propulse.ui.home.user.notifications.SelectNotificationsActivity
import it.zenvolio.propulse.ui.login.LoginActivity
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Opens the app's screens. Screens that give an answer back are started for a result with the
 * caller's request code.
 */
class Navigator @Inject constructor() {

    /**
     * Extra keys written by openGeofenceForm; the receiving form must read them with the same
     * strings.
     */
    companion object {
        /** The shape drawn on the map, passed to the geofence form (Serializable). */
        const val EXTRA_GEOFENCE_SHAPE = "EXTRA_GEOFENCE_SHAPE"
        /** The id of the geofence being edited, empty for a new one. */
        const val EXTRA_GEOFENCE_ID = "EXTRA_GEOFENCE_ID"
    }

    /**
     * No flags, so the calling activity stays below the login screen unless the caller finishes
     * it.
     */
    fun navigateToLogin(activity: Activity) {
        activity.startActivity(LoginActivity.newIntent(activity))
    }

    /**
     * The session is no longer valid: the user signs in again, on a new task.
     */
    fun navigateOnApiError(activity: Activity) {
        // CLEAR_TASK takes effect only together with NEW_TASK; together they finish every activity
        // of the task, so back cannot return to a screen the server refused.
        activity.startActivity(LoginActivity.newIntent(activity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun openForgotPassword(activity: Activity) {
        activity.startActivity(ForgotPasswordActivity.createIntent(activity))
    }

    /**
     * Home after signing in, on a new task so that back leaves the app.
     */
    fun openMain(activity: Activity) {
        // Same flags as navigateOnApiError, so the login screen that started Home is dropped from
        // the back stack.
        activity.startActivity(Intent(activity, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun openNotification(activity: Activity, title: String?, body: String?, timestamp: String?, alarmId: String?, unitId: String?) {
        // Any of the five values may be null; they are handed to HomeActivity's factory unchanged.
        activity.startActivity(HomeActivity.createNotificationIntent(activity, title, body, timestamp, alarmId, unitId))
    }

    /**
     * Back to Home, which is created again and shows the page selected last.
     */
    fun goToHome(activity: Activity) {
        // CLEAR_TOP finishes every activity above an existing HomeActivity in the task, so back
        // from Home does not return to report screens.
        activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /**
     * Another tab was chosen on a report screen: Home opens on it.
     */
    fun navigate(activity: Activity) {
        // ToolbarBottomNavigationActivity.observeDefaultPage calls this when the selected page
        // differs from the screen's own page; no page is passed.
        goToHome(activity)
    }

    fun openMap(activity: Activity, unitId: String, location: LatLng) {
        // CLEAR_TOP here too, so report screens above Home are closed and Home receives the unit
        // id and location in its intent.
        activity.startActivity(HomeActivity.createEquipmentIntent(activity, unitId, location)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    fun navigateToFleet(activity: Activity) {
        activity.startActivity(FleetListActivity.createIntent(activity))
    }

    fun openFleet(activity: Activity, fleet: FleetUiModel) {
        activity.startActivity(FleetDetailActivity.createIntent(activity, fleet))
    }

    /**
     * The equipment of a group marker, to pick one of them.
     */
    fun openEquipment(fragment: Fragment, equipment: List<EquipmentUiModel>, requestCode: Int) {
        // requireContext throws if the fragment is not attached; the result comes back to the
        // fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(GroupEquipmentActivity.newIntent(fragment.requireContext(), equipment), requestCode)
    }

    fun navigateToGeofence(fragment: Fragment, requestCode: Int) {
        // The list is started by class with no extras, unlike most screens here, which use a
        // factory.
        fragment.startActivityForResult(Intent(fragment.requireContext(), GeofenceListActivity::class.java), requestCode)
    }

    /**
     * Leaving fenceId at its default "" creates a new geofence; passing an id edits that one, and
     * the answer returns to the activity with requestCode.
     */
    fun openGeofenceForm(activity: Activity, shape: EditableGeofenceShape, requestCode: Int, fenceId: String = "") {
        activity.startActivityForResult(Intent(activity, CreateGeofenceNameActivity::class.java)
            .putExtra(EXTRA_GEOFENCE_SHAPE, shape).putExtra(EXTRA_GEOFENCE_ID, fenceId), requestCode)
    }

    /**
     * Entry screen of the alarm report; showAlarmReport later opens its results for a from and to
     * range.
     */
    fun openAlarmReport(activity: Activity) {
        activity.startActivity(AlarmActivity.createIntent(activity))
    }

    fun openEngineReport(activity: Activity) {
        activity.startActivity(EngineActivity.createIntent(activity))
    }

    fun openMachineReport(activity: Activity) {
        // The machine report pairs with navigateToMachine, which unlike the other result screens
        // passes no range.
        activity.startActivity(MachineActivity.newIntent(activity))
    }

    fun openEquipmentStatusReport(activity: Activity) {
        activity.startActivity(EquipmentStatusActivity.createIntent(activity))
    }

    fun openFuelConsumptionReport(activity: Activity) {
        activity.startActivity(FuelConsumptionActivity.createIntent(activity))
    }

    fun openHistoryReport(activity: Activity) {
        activity.startActivity(HistoryActivity.createIntent(activity))
    }

    fun showEquipmentStatusReport(activity: Activity, from: DateTime, to: DateTime) {
        activity.startActivity(EquipmentStatusResultActivity.createIntent(activity, from, to))
    }

    fun showAlarmReport(activity: Activity, from: DateTime, to: DateTime) {
        activity.startActivity(AlarmResultActivity.createIntent(activity, from, to))
    }

    fun showEngineReport(activity: Activity, from: DateTime, to: DateTime) {
        activity.startActivity(EngineResultActivity.createIntent(activity, from, to))
    }

    fun navigateToMachine(activity: Activity) {
        activity.startActivity(MachineResultActivity.newIntent(activity))
    }

    fun navigateToHistory(activity: Activity, from: DateTime, to: DateTime) {
        activity.startActivity(HistoryResultActivity.createIntent(activity, from, to))
    }

    /**
     * icon is forwarded unchanged to the result screen with the range.
     */
    fun navigateToFuel(activity: Activity, from: DateTime, to: DateTime, icon: Int) {
        activity.startActivity(FuelConsumptionResultActivity.createIntent(activity, from, to, icon))
    }

    fun openDateSelection(fragment: Fragment, from: DateTime, to: DateTime, requestCode: Int) {
        // Opened for a result from a fragment, prefilled with the current from and to.
        fragment.startActivityForResult(EngineOverviewDateSelectionActivity.createIntent(fragment.requireContext(), from, to), requestCode)
    }

    fun navigateToDay(activity: Activity, day: DateTime) {
        activity.startActivity(EngineSummaryDetailsActivity.createIntent(activity, day))
    }

    /**
     * First step of the notification settings flow; goToNext passes the same alarmType to the list
     * step.
     */
    fun openAlarmType(activity: Activity, alarmType: NotificationsAlarmType) {
        activity.startActivity(SelectNotificationsActivity.createIntent(activity, alarmType))
    }

    fun goToNext(activity: Activity, alarmType: NotificationsAlarmType) {
        activity.startActivity(ListNotificationsActivity.createIntent(activity, alarmType))
    }
}
