/*
 * Registers with dagger.android an injector for each screen, each fragment and the messaging
 * service, and binds view models into a class-keyed map. Each @ContributesAndroidInjector method
 * makes Dagger generate a subcomponent whose factory is filed under the returned class, and
 * injection later finds it by the object's exact class. Each @Binds @IntoMap method adds an entry
 * whose key comes from ViewModelKey and whose value provides the bound view model, so the
 * component can inject the whole map, including as Map<Class<out ViewModel>, Provider<ViewModel>>.
 * The module only declares bindings and runs no code of its own.
 */
package it.zenvolio.propulse.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass

import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.services.FirebaseMessaggingService
import it.zenvolio.propulse.ui.base.viewmodel.HomeViewModel
import it.zenvolio.propulse.ui.creategeofence.CreateGeofenceActivity
import it.zenvolio.propulse.ui.creategeofence.CreateGeofenceViewModel
import it.zenvolio.propulse.ui.creategeofencename.AssignEquipmentActivity
import it.zenvolio.propulse.ui.creategeofencename.AssignNotificationGroupActivity
import it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameActivity
import it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameViewModel
import it.zenvolio.propulse.ui.creategeofencename.FleetAssignFragment
import it.zenvolio.propulse.ui.creategeofencename.FleetEquipmentFragment
import it.zenvolio.propulse.ui.equipment.EquipmentViewModel
import it.zenvolio.propulse.ui.fleet.detail.FleetDetailActivity
import it.zenvolio.propulse.ui.fleet.list.FleetListActivity
import it.zenvolio.propulse.ui.forgotPassword.ForgotPasswordActivity
import it.zenvolio.propulse.ui.forgotPassword.ForgotPasswordResultActivity
import it.zenvolio.propulse.ui.geofence.GeofenceListActivity
import it.zenvolio.propulse.ui.geofence.GeofenceViewModel
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.HomeFragment
import it.zenvolio.propulse.ui.home.equipment.FleetFuelFragment
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment
import it.zenvolio.propulse.ui.home.equipment.ReportStep2Fragment
import it.zenvolio.propulse.ui.home.equipment.ReportStep3Fragment
import it.zenvolio.propulse.ui.home.map.GroupEquipmentActivity
import it.zenvolio.propulse.ui.home.map.MapFragment
import it.zenvolio.propulse.ui.home.map.MapViewModel
import it.zenvolio.propulse.ui.home.recentalarms.RecentAlarmTabsFragment
import it.zenvolio.propulse.ui.home.report.ReportFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmActivity
import it.zenvolio.propulse.ui.home.report.alarms.AlarmResultActivity
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabsFragment
import it.zenvolio.propulse.ui.home.report.alarms.AlarmViewModel
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesActivity
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesFragment
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesViewModel
import it.zenvolio.propulse.ui.home.report.engine.CalendarFragment
import it.zenvolio.propulse.ui.home.report.engine.EngineActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewDateSelectionActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewFragment
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewResultFragment
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewResultViewModel
import it.zenvolio.propulse.ui.home.report.engine.EngineReportViewModel
import it.zenvolio.propulse.ui.home.report.engine.EngineResultActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineResultFragment
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryDetailsActivity
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryFragment
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryCalendarFragment
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusActivity
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusReportFragment
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusResultActivity
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusViewModel
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentTableFragment
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentTabsFragment
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionActivity
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionFragment
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionResultActivity
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionViewModel
import it.zenvolio.propulse.ui.home.report.history.HistoryActivity
import it.zenvolio.propulse.ui.home.report.history.HistoryReportViewModel
import it.zenvolio.propulse.ui.home.report.history.HistoryResultActivity
import it.zenvolio.propulse.ui.home.report.history.HistoryResultFragment
import it.zenvolio.propulse.ui.home.report.machine.MachineActivity
import it.zenvolio.propulse.ui.home.report.machine.MachineResultActivity
import it.zenvolio.propulse.ui.home.report.machine.MachineResultFragment
import it.zenvolio.propulse.ui.home.report.machine.MachineResultViewModel
import it.zenvolio.propulse.ui.home.settings.NotificationsViewModel
import it.zenvolio.propulse.ui.home.settings.ProfileViewModel
import it.zenvolio.propulse.ui.home.settings.UserFragment
import it.zenvolio.propulse.ui.home.user.changePassword.ChangePasswordActivity
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity
import it.zenvolio.propulse.ui.home.user.notifications.EnableNotificationsActivity
import it.zenvolio.propulse.ui.home.user.notifications.ListNotificationsActivity
import it.zenvolio.propulse.ui.home.user.notifications.SelectNotificationsActivity
import it.zenvolio.propulse.ui.login.LoginActivity
import it.zenvolio.propulse.ui.login.LoginViewModel
import it.zenvolio.propulse.ui.splash.SplashActivity
import it.zenvolio.propulse.ui.splash.SplashViewModel

/** The key of a view model in the map that ViewModelFactory takes. */
@MapKey
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * The injectors of every activity, fragment and the messaging service, and the view models that
 * ViewModelFactory creates.
 */
@Module
abstract class ActivityModule {

    /**
     * Dagger generates a subcomponent for AlarmActivity and files its factory under the class; the
     * lookup happens at injection time, so a screen missing from this list fails when it is
     * injected, not when the app is built.
     */
    @ContributesAndroidInjector abstract fun alarmActivity(): AlarmActivity
    /**
     * The lookup uses the object's exact class, so a subclass of AlarmResultActivity would need a
     * line of its own rather than reusing this one.
     */
    @ContributesAndroidInjector abstract fun alarmResultActivity(): AlarmResultActivity
    @ContributesAndroidInjector abstract fun alarmTypesActivity(): AlarmTypesActivity
    /**
     * The annotation lists no modules, so the generated subcomponent adds no bindings and
     * AssignEquipmentActivity can only receive what the parent component already provides.
     */
    @ContributesAndroidInjector abstract fun assignEquipmentActivity(): AssignEquipmentActivity
    @ContributesAndroidInjector abstract fun assignNotificationGroupActivity(): AssignNotificationGroupActivity
    @ContributesAndroidInjector abstract fun changePasswordActivity(): ChangePasswordActivity
    @ContributesAndroidInjector abstract fun createGeofenceActivity(): CreateGeofenceActivity
    @ContributesAndroidInjector abstract fun createGeofenceNameActivity(): CreateGeofenceNameActivity
    /**
     * No scope annotation sits on these methods, so the generated subcomponents keep nothing per
     * screen; an unscoped binding gives each injected field a new instance.
     */
    @ContributesAndroidInjector abstract fun enableNotificationsActivity(): EnableNotificationsActivity
    @ContributesAndroidInjector abstract fun engineActivity(): EngineActivity
    @ContributesAndroidInjector abstract fun engineOverviewDateSelectionActivity(): EngineOverviewDateSelectionActivity
    @ContributesAndroidInjector abstract fun engineResultActivity(): EngineResultActivity
    @ContributesAndroidInjector abstract fun engineSummaryDetailsActivity(): EngineSummaryDetailsActivity
    @ContributesAndroidInjector abstract fun equipmentStatusActivity(): EquipmentStatusActivity
    @ContributesAndroidInjector abstract fun equipmentStatusResultActivity(): EquipmentStatusResultActivity
    @ContributesAndroidInjector abstract fun fleetDetailActivity(): FleetDetailActivity
    @ContributesAndroidInjector abstract fun fleetListActivity(): FleetListActivity
    /**
     * ForgotPasswordActivity and its result screen have separate injectors, so nothing injected is
     * shared between them unless it is scoped in the parent component.
     */
    @ContributesAndroidInjector abstract fun forgotPasswordActivity(): ForgotPasswordActivity
    @ContributesAndroidInjector abstract fun forgotPasswordResultActivity(): ForgotPasswordResultActivity
    @ContributesAndroidInjector abstract fun fuelConsumptionActivity(): FuelConsumptionActivity
    @ContributesAndroidInjector abstract fun fuelConsumptionResultActivity(): FuelConsumptionResultActivity
    @ContributesAndroidInjector abstract fun geofenceListActivity(): GeofenceListActivity
    @ContributesAndroidInjector abstract fun groupEquipmentActivity(): GroupEquipmentActivity
    @ContributesAndroidInjector abstract fun historyActivity(): HistoryActivity
    @ContributesAndroidInjector abstract fun historyResultActivity(): HistoryResultActivity
    @ContributesAndroidInjector abstract fun homeActivity(): HomeActivity
    @ContributesAndroidInjector abstract fun listNotificationsActivity(): ListNotificationsActivity
    @ContributesAndroidInjector abstract fun loginActivity(): LoginActivity
    @ContributesAndroidInjector abstract fun machineActivity(): MachineActivity
    @ContributesAndroidInjector abstract fun machineResultActivity(): MachineResultActivity
    @ContributesAndroidInjector abstract fun selectNotificationsActivity(): SelectNotificationsActivity
    /**
     * Each entry stands alone, so the order of this list carries no meaning and an entry can be
     * added or removed by itself.
     */
    @ContributesAndroidInjector abstract fun splashActivity(): SplashActivity
    @ContributesAndroidInjector abstract fun userInfoActivity(): UserInfoActivity
    /**
     * Fragment injectors are declared at the same level as the activity ones, so each fragment's
     * subcomponent is a child of the component that installs this module, not of its host
     * activity's subcomponent.
     */
    @ContributesAndroidInjector abstract fun alarmTabFragment(): AlarmTabFragment
    @ContributesAndroidInjector abstract fun alarmTabsFragment(): AlarmTabsFragment
    @ContributesAndroidInjector abstract fun alarmTypesFragment(): AlarmTypesFragment
    @ContributesAndroidInjector abstract fun calendarFragment(): CalendarFragment
    @ContributesAndroidInjector abstract fun engineOverviewFragment(): EngineOverviewFragment
    @ContributesAndroidInjector abstract fun engineOverviewResultFragment(): EngineOverviewResultFragment
    @ContributesAndroidInjector abstract fun engineResultFragment(): EngineResultFragment
    @ContributesAndroidInjector abstract fun engineSummaryFragment(): EngineSummaryFragment
    @ContributesAndroidInjector abstract fun engineSummaryCalendarFragment(): EngineSummaryCalendarFragment
    @ContributesAndroidInjector abstract fun equipmentStatusReportFragment(): EquipmentStatusReportFragment
    @ContributesAndroidInjector abstract fun equipmentTableFragment(): EquipmentTableFragment
    @ContributesAndroidInjector abstract fun equipmentTabsFragment(): EquipmentTabsFragment
    @ContributesAndroidInjector abstract fun fleetAssignFragment(): FleetAssignFragment
    @ContributesAndroidInjector abstract fun fleetEquipmentFragment(): FleetEquipmentFragment
    @ContributesAndroidInjector abstract fun fleetFuelFragment(): FleetFuelFragment
    @ContributesAndroidInjector abstract fun fuelConsumptionFragment(): FuelConsumptionFragment
    @ContributesAndroidInjector abstract fun historyResultFragment(): HistoryResultFragment
    @ContributesAndroidInjector abstract fun homeFragment(): HomeFragment
    @ContributesAndroidInjector abstract fun machineResultFragment(): MachineResultFragment
    @ContributesAndroidInjector abstract fun mapFragment(): MapFragment
    @ContributesAndroidInjector abstract fun recentAlarmTabsFragment(): RecentAlarmTabsFragment
    @ContributesAndroidInjector abstract fun reportFragment(): ReportFragment
    /**
     * The three report steps have separate injectors, so each step fragment is injected on its
     * own.
     */
    @ContributesAndroidInjector abstract fun reportStep1Fragment(): ReportStep1Fragment
    @ContributesAndroidInjector abstract fun reportStep2Fragment(): ReportStep2Fragment
    @ContributesAndroidInjector abstract fun reportStep3Fragment(): ReportStep3Fragment
    @ContributesAndroidInjector abstract fun userFragment(): UserFragment
    /**
     * The messaging service is registered the same way, keyed by its class, so its fields can be
     * injected although it has no screen.
     */
    @ContributesAndroidInjector abstract fun firebaseMessaggingService(): FirebaseMessaggingService

    @Binds @IntoMap @ViewModelKey(AlarmTypesViewModel::class) abstract fun alarmTypesViewModel(viewModel: AlarmTypesViewModel): ViewModel
    /**
     * Two entries with the same key stop the build, so each view model class may appear in only
     * one line here.
     */
    @Binds @IntoMap @ViewModelKey(AlarmViewModel::class) abstract fun alarmViewModel(viewModel: AlarmViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CreateGeofenceNameViewModel::class) abstract fun createGeofenceNameViewModel(viewModel: CreateGeofenceNameViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(CreateGeofenceViewModel::class) abstract fun createGeofenceViewModel(viewModel: CreateGeofenceViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EngineOverviewResultViewModel::class) abstract fun engineOverviewResultViewModel(viewModel: EngineOverviewResultViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EngineReportViewModel::class) abstract fun engineReportViewModel(viewModel: EngineReportViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EquipmentStatusViewModel::class) abstract fun equipmentStatusViewModel(viewModel: EquipmentStatusViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(EquipmentViewModel::class) abstract fun equipmentViewModel(viewModel: EquipmentViewModel): ViewModel
    /**
     * The key is the class object, so FleetSelectionViewModel from another package is bound the
     * same way as the ones under ui.
     */
    @Binds @IntoMap @ViewModelKey(FleetSelectionViewModel::class) abstract fun fleetSelectionViewModel(viewModel: FleetSelectionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(FuelConsumptionViewModel::class) abstract fun fuelConsumptionViewModel(viewModel: FuelConsumptionViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(GeofenceViewModel::class) abstract fun geofenceViewModel(viewModel: GeofenceViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(HistoryReportViewModel::class) abstract fun historyReportViewModel(viewModel: HistoryReportViewModel): ViewModel
    /**
     * Only classes listed here are in the map; any other view model class is absent from it,
     * whatever its constructor.
     */
    @Binds @IntoMap @ViewModelKey(HomeViewModel::class) abstract fun homeViewModel(viewModel: HomeViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(LoginViewModel::class) abstract fun loginViewModel(viewModel: LoginViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(MachineResultViewModel::class) abstract fun machineResultViewModel(viewModel: MachineResultViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(MapViewModel::class) abstract fun mapViewModel(viewModel: MapViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(NotificationsViewModel::class) abstract fun notificationsViewModel(viewModel: NotificationsViewModel): ViewModel
    @Binds @IntoMap @ViewModelKey(ProfileViewModel::class) abstract fun profileViewModel(viewModel: ProfileViewModel): ViewModel
    /**
     * Dagger reads only the annotations, parameter and return type of these methods; their names
     * are never called and may be changed freely.
     */
    @Binds @IntoMap @ViewModelKey(SplashViewModel::class) abstract fun splashViewModel(viewModel: SplashViewModel): ViewModel
}
