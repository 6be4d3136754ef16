package it.zenvolio.propulse.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import core.base.ui.injection.InjectableActivity_MembersInjector;
import core.base.ui.injection.InjectableDialogFragment;
import core.base.ui.injection.InjectableDialogFragment_MembersInjector;
import core.base.ui.injection.InjectableFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import it.zenvolio.propulse.common.ui.base.BaseFragment_MembersInjector;
import it.zenvolio.propulse.services.FirebaseMessaggingService;
import it.zenvolio.propulse.ui.base.activities.BaseActivity_MembersInjector;
import it.zenvolio.propulse.ui.creategeofence.CreateGeofenceActivity;
import it.zenvolio.propulse.ui.creategeofencename.AssignEquipmentActivity;
import it.zenvolio.propulse.ui.creategeofencename.AssignNotificationGroupActivity;
import it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameActivity;
import it.zenvolio.propulse.ui.creategeofencename.FleetAssignFragment;
import it.zenvolio.propulse.ui.creategeofencename.FleetEquipmentFragment;
import it.zenvolio.propulse.ui.fleet.detail.FleetDetailActivity;
import it.zenvolio.propulse.ui.fleet.list.FleetListActivity;
import it.zenvolio.propulse.ui.forgotPassword.ForgotPasswordActivity;
import it.zenvolio.propulse.ui.forgotPassword.ForgotPasswordResultActivity;
import it.zenvolio.propulse.ui.geofence.GeofenceListActivity;
import it.zenvolio.propulse.ui.home.HomeActivity;
import it.zenvolio.propulse.ui.home.HomeFragment;
import it.zenvolio.propulse.ui.home.dashboard.DashboardFragment;
import it.zenvolio.propulse.ui.home.map.GroupEquipmentActivity;
import it.zenvolio.propulse.ui.home.map.MapFragment;
import it.zenvolio.propulse.ui.home.recentalarms.RecentAlarmTabsFragment;
import it.zenvolio.propulse.ui.home.report.alarms.AlarmActivity;
import it.zenvolio.propulse.ui.home.report.alarms.AlarmResultActivity;
import it.zenvolio.propulse.ui.home.report.alarms.AlarmTabFragment;
import it.zenvolio.propulse.ui.home.report.alarms.SecondAlarmTabFragment;
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesActivity;
import it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesFragment;
import it.zenvolio.propulse.ui.home.report.engine.CalendarFragment;
import it.zenvolio.propulse.ui.home.report.engine.EngineActivity;
import it.zenvolio.propulse.ui.home.report.engine.EngineDetailsFragment;
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewDateSelectionActivity;
import it.zenvolio.propulse.ui.home.report.engine.EngineOverviewFragment;
import it.zenvolio.propulse.ui.home.report.engine.EngineResultActivity;
import it.zenvolio.propulse.ui.home.report.engine.EngineResultFragment;
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryChartFragment;
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryDetailsActivity;
import it.zenvolio.propulse.ui.home.report.engine.EngineSummaryFragment;
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusActivity;
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusDataFragment;
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusResultActivity;
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusTabsFragment;
import it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentTableFragment;
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionActivity;
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionFragment;
import it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionResultActivity;
import it.zenvolio.propulse.ui.home.report.history.HistoryActivity;
import it.zenvolio.propulse.ui.home.report.history.HistoryResultActivity;
import it.zenvolio.propulse.ui.home.report.history.HistoryResultFragment;
import it.zenvolio.propulse.ui.home.report.machine.MachineActivity;
import it.zenvolio.propulse.ui.home.report.machine.MachineResultActivity;
import it.zenvolio.propulse.ui.home.report.machine.MachineResultFragment;
import it.zenvolio.propulse.ui.home.user.changePassword.ChangePasswordActivity;
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity;
import it.zenvolio.propulse.ui.home.user.notifications.EnableNotificationsActivity;
import it.zenvolio.propulse.ui.home.user.notifications.ListNotificationsActivity;
import it.zenvolio.propulse.ui.home.user.notifications.SelectNotificationsActivity;
import it.zenvolio.propulse.ui.home.wizard.WizardFragment;
import it.zenvolio.propulse.ui.home.equipment.FleetFuelFragment;
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment;
import it.zenvolio.propulse.ui.home.equipment.ReportStep2Fragment;
import it.zenvolio.propulse.ui.home.equipment.ReportStep3Fragment;
import it.zenvolio.propulse.ui.login.LoginActivity;
import it.zenvolio.propulse.ui.splash.SplashActivity;

import java.util.Collections;
import java.util.Map;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
public final class DaggerAppComponent implements AppComponent {
  private Provider<SplashActivitySubcomponent.Factory> splashActivityBuilder;

  private Provider<LoginActivitySubcomponent.Factory> loginActivityBuilder;

  private Provider<HomeActivitySubcomponent.Factory> homeActivityBuilder;

  private Provider<UserInfoActivitySubcomponent.Factory> userInfoActivityBuilder;

  private Provider<HistoryResultActivitySubcomponent.Factory> historyResultActivityBuilder;

  private Provider<ChangePasswordActivitySubcomponent.Factory> changePasswordActivityBuilder;

  private Provider<EnableNotificationsActivitySubcomponent.Factory> enableNotificationsActivityBuilder;

  private Provider<ListNotificationsActivitySubcomponent.Factory> listNotificationsActivityBuilder;

  private Provider<SelectNotificationsActivitySubcomponent.Factory> selectNotificationsActivityBuilder;

  private Provider<EquipmentStatusActivitySubcomponent.Factory> equipmentStatusActivityBuilder;

  private Provider<EquipmentStatusResultActivitySubcomponent.Factory> equipmentStatusResultActivityBuilder;

  private Provider<EngineActivitySubcomponent.Factory> engineActivityBuilder;

  private Provider<HistoryActivitySubcomponent.Factory> historyActivityBuilder;

  private Provider<EngineResultActivitySubcomponent.Factory> engineResultActivityBuilder;

  private Provider<EngineOverviewDateSelectionActivitySubcomponent.Factory> engineOverviewDateSelectionActivityBuilder;

  private Provider<GroupEquipmentActivitySubcomponent.Factory> groupEquipmentActivityBuilder;

  private Provider<AlarmActivitySubcomponent.Factory> alarmActivityBuilder;

  private Provider<MachineActivitySubcomponent.Factory> machineActivityBuilder;

  private Provider<MachineResultActivitySubcomponent.Factory> machineResultActivityBuilder;

  private Provider<FuelConsumptionActivitySubcomponent.Factory> fuelConsumptionActivityBuilder;

  private Provider<EngineSummaryDetailsActivitySubcomponent.Factory> engineSummaryDetailsActivityBuilder;

  private Provider<FuelConsumptionResultActivitySubcomponent.Factory> fuelConsumptionResultActivityBuilder;

  private Provider<AlarmResultActivitySubcomponent.Factory> alarmResultActivityBuilder;

  private Provider<AlarmTypesActivitySubcomponent.Factory> alarmTypesActivityBuilder;

  private Provider<FleetListActivitySubcomponent.Factory> fleetListActivityBuilder;

  private Provider<FleetDetailActivitySubcomponent.Factory> fleetDetailActivityBuilder;

  private Provider<GeofenceListActivitySubcomponent.Factory> geofenceListActivityBuilder;

  private Provider<CreateGeofenceActivitySubcomponent.Factory> createGeofenceActivityBuilder;

  private Provider<CreateGeofenceNameActivitySubcomponent.Factory> createGeofenceNameActivityBuilder;

  private Provider<AssignEquipmentActivitySubcomponent.Factory> assignEquipmentActivityBuilder;

  private Provider<ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivityBuilder;

  private Provider<ForgotPasswordResultActivitySubcomponent.Factory> forgotPasswordResultActivityBuilder;

  private Provider<AssignNotificationGroupActivitySubcomponent.Factory> assignNotificationGroupActivityBuilder;

  private Provider<InjectableDialogFragmentSubcomponent.Factory> baseFragmentBuilder;

  private Provider<HomeFragmentSubcomponent.Factory> homeFragmentBuilder;

  private Provider<MapFragmentSubcomponent.Factory> mapActivityBuilder;

  private Provider<WizardFragmentSubcomponent.Factory> homeEditBuilder;

  private Provider<DashboardFragmentSubcomponent.Factory> homeFragmentCBuilder;

  private Provider<EngineDetailsFragmentSubcomponent.Factory> engineDetailsFragmentBuilder;

  private Provider<RecentAlarmTabsFragmentSubcomponent.Factory> recentAlarmTabsFragmentBuilder;

  private Provider<ReportStep1FragmentSubcomponent.Factory> reportStep1FragmentBuilder;

  private Provider<ReportStep2FragmentSubcomponent.Factory> reportStep2FragmentBuilder;

  private Provider<ReportStep3FragmentSubcomponent.Factory> reportStep3FragmentBuilder;

  private Provider<MachineResultFragmentSubcomponent.Factory> machineResultFragmentBuilder;

  private Provider<EngineSummaryFragmentSubcomponent.Factory> engineSummaryFragmentBuilder;

  private Provider<FleetFuelFragmentSubcomponent.Factory> fleetFuelFragmentBuilder;

  private Provider<AlarmTabFragmentSubcomponent.Factory> alarmTabFragmentBuilder;

  private Provider<SecondAlarmTabFragmentSubcomponent.Factory> alarmTabFragment2Builder;

  private Provider<HistoryResultFragmentSubcomponent.Factory> historyResultFragmentBuilder;

  private Provider<EngineOverviewFragmentSubcomponent.Factory> engineOverviewFragmentBuilder;

  private Provider<FleetAssignFragmentSubcomponent.Factory> fleetAssignFragmentBuilder;

  private Provider<FleetEquipmentFragmentSubcomponent.Factory> fleetEquipmentFragmentBuilder;

  private Provider<AlarmTypesFragmentSubcomponent.Factory> alarmTypesFragmentBuilder;

  private Provider<CalendarFragmentSubcomponent.Factory> calendarFragmentBuilder;

  private Provider<EngineSummaryChartFragmentSubcomponent.Factory> engineSummaryFragment2Builder;

  private Provider<EngineResultFragmentSubcomponent.Factory> engineResultFragmentBuilder;

  private Provider<EquipmentStatusTabsFragmentSubcomponent.Factory> equipmentStatusTabsFragmentBuilder;

  private Provider<EquipmentStatusDataFragmentSubcomponent.Factory> equipmentStatusDataFragmentBuilder;

  private Provider<EquipmentTableFragmentSubcomponent.Factory> equipmentTableFragmentBuilder;

  private Provider<FuelConsumptionFragmentSubcomponent.Factory> fuelConsumptionFragmentBuilder;

  private Provider<FirebaseMessaggingServiceSubcomponent.Factory> firebaseMessaggingServiceBuilder;

  private Provider<core.base.AppSchedulers> schedulerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<storage.local.store.LocalStore> localStoreProvider;

  private Provider<storage.local.store.CacheStore> cacheStoreProvider;

  private Provider<it.zenvolio.propulse.data.source.PreferencesDataSource> preferencesDataSourceProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<it.zenvolio.propulse.network.ApiService> apiServiceProvider;

  private Provider<it.zenvolio.propulse.mapper.RecentAlarmMapper> recentAlarmMapperProvider;

  private Provider<it.zenvolio.propulse.data.source.RemoteDataSourceImpl> remoteDataSourceProvider;

  private Provider<it.zenvolio.propulse.datasource.RemoteDataSource> remoteDataSourceBindingProvider;

  private Provider<it.zenvolio.propulse.datasource.LocalDataSource> localDataSourceProvider;

  private Provider<it.zenvolio.propulse.repository.UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.UserRepository> userRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.CheckSessionUseCase> checkSessionUseCaseProvider;

  private Provider<it.zenvolio.propulse.repository.AuthRepositoryImpl> authRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.AuthRepository> authRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.LoginUseCase> loginUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;

  private Provider<it.zenvolio.propulse.repository.ConfigRepositoryImpl> configRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.ConfigRepository> configRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.CheckAppVersionUseCase> checkAppVersionUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.ValidateTokenUseCase> validateTokenUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetLanguageUseCase> getLanguageUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.splash.SplashViewModel> splashViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.SaveCredentialsUseCase> saveCredentialsUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.login.LoginViewModel> loginViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.ChangePasswordUseCase> changePasswordUseCaseProvider;

  private Provider<it.zenvolio.propulse.common.ui.password.PasswordViewModel> passwordViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetUnitSystemUseCase> getUnitSystemUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetNotificationsEnabledUseCase> getNotificationsEnabledUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetDateFormatUseCase> getDateFormatUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetTimeZoneUseCase> getTimeZoneUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.SaveUnitSystemUseCase> saveUnitSystemUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.LogoutUseCase> logoutUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.SetNotificationsEnabledUseCase> setNotificationsEnabledUseCaseProvider;

  private Provider<it.zenvolio.propulse.repository.SettingsRepositoryImpl> settingsRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.SettingsRepository> settingsRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.GetSettingsUseCase> getSettingsUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.dashboard.DashboardViewModel> dashboardViewModelProvider;

  private Provider<it.zenvolio.propulse.repository.EquipmentRepositoryImpl> equipmentRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.EquipmentRepository> equipmentRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEquipmentListUseCase> getEquipmentListUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEquipmentPositionsUseCase> getEquipmentPositionsUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEquipmentGroupsUseCase> getEquipmentGroupsUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.map.MapViewModel> mapViewModelProvider;

  private Provider<it.zenvolio.propulse.repository.RecentAlarmRepositoryImpl> recentAlarmRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.RecentAlarmRepository> recentAlarmRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.GetRecentAlarmsUseCase> getRecentAlarmsUseCaseProvider;

  private Provider<it.zenvolio.propulse.repository.ReportRepositoryImpl> reportRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.ReportRepository> reportRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAlarmFiltersUseCase> getAlarmFiltersUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetReportPeriodUseCase> getReportPeriodUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetSelectedEquipmentUseCase> getSelectedEquipmentUseCaseProvider;

  private Provider<it.zenvolio.propulse.common.alarms.RecentAlarmsViewModel> recentAlarmsViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEquipmentSelectionUseCase> getEquipmentSelectionUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEngineReportUseCase> getEngineReportUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEngineOverviewUseCase> getEngineOverviewUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.engine.EngineViewModel> engineViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEquipmentDetailUseCase> getEquipmentDetailUseCaseProvider;

  private Provider<it.zenvolio.propulse.common.equipment.EquipmentDetailViewModel> equipmentDetailViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAlarmReportUseCase> getAlarmReportUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAlarmSummaryUseCase> getAlarmSummaryUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAlarmHistoryUseCase> getAlarmHistoryUseCaseProvider;

  private Provider<it.zenvolio.propulse.repository.AlarmRepositoryImpl> alarmRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.AlarmRepository> alarmRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAlarmCategoriesUseCase> getAlarmCategoriesUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.alarms.AlarmViewModel> alarmViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetAlarmTypesUseCase> getAlarmTypesUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesViewModel> alarmTypesViewModelProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.engine.EngineResultViewModel> engineResultViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetEquipmentStatusUseCase> getEquipmentStatusUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusViewModel> equipmentStatusViewModelProvider;

  private Provider<it.zenvolio.propulse.repository.GeofenceRepositoryImpl> geofenceRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.GeofenceRepository> geofenceRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.GetGeofencesUseCase> getGeofencesUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetGeofenceDetailUseCase> getGeofenceDetailUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.DeleteGeofenceUseCase> deleteGeofenceUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetGeofenceEquipmentUseCase> getGeofenceEquipmentUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.UpdateGeofenceUseCase> updateGeofenceUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.AssignEquipmentUseCase> assignEquipmentUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.GetNotificationGroupsUseCase> getNotificationGroupsUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.AssignNotificationGroupUseCase> assignNotificationGroupUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.EnableGeofenceUseCase> enableGeofenceUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.DisableGeofenceUseCase> disableGeofenceUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.geofence.GeofenceViewModel> geofenceViewModelProvider;

  private Provider<it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameViewModel> createGeofenceNameViewModelProvider;

  private Provider<it.zenvolio.propulse.repository.DashboardRepositoryImpl> dashboardRepositoryImplProvider;

  private Provider<it.zenvolio.propulse.repository.DashboardRepository> dashboardRepositoryProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardSummaryUseCase> getDashboardSummaryUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardAlarmsUseCase> getDashboardAlarmsUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardFuelUseCase> getDashboardFuelUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardEngineHoursUseCase> getDashboardEngineHoursUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardIdleUseCase> getDashboardIdleUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardStatusUseCase> getDashboardStatusUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardWidgetsUseCase> getDashboardWidgetsUseCaseProvider;

  private Provider<it.zenvolio.propulse.usecase.dashboard.GetDashboardMapUseCase> getDashboardMapUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.dashboard.DashboardStatsViewModel> dashboardStatsViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.CreateGeofenceUseCase> createGeofenceUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.creategeofence.CreateGeofenceViewModel> createGeofenceViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetFuelConsumptionUseCase> getFuelConsumptionUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionViewModel> fuelConsumptionViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetMachineReportUseCase> getMachineReportUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.machine.MachineViewModel> machineViewModelProvider;

  private Provider<it.zenvolio.propulse.usecase.GetHistoryReportUseCase> getHistoryReportUseCaseProvider;

  private Provider<it.zenvolio.propulse.ui.home.report.history.HistoryViewModel> historyViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<it.zenvolio.propulse.tracking.Tracker> trackerProvider;

  private Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> androidInjectorFactoryMapProvider;

  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private DaggerAppComponent(NetworkModule networkModuleParam,
      BindingModule bindingModuleParam, ContextModule contextModuleParam,
      Application applicationParam) {
    // Provider setup is split over two methods.
    initialize(networkModuleParam, bindingModuleParam, contextModuleParam, applicationParam);
    initialize2(networkModuleParam, bindingModuleParam, contextModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new ComponentBuilder();
  }

  private it.zenvolio.propulse.usecase.GetReportPeriodUseCase createTrackingRepository() {
    return new it.zenvolio.propulse.usecase.GetReportPeriodUseCase(schedulerProvider.get(), reportRepositoryProvider.get());
  }

  private DispatchingAndroidInjector<Object> createAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
  }

  private it.zenvolio.propulse.common.alarms.RecentAlarmsViewModel createSessionHelper() {
    return new it.zenvolio.propulse.common.alarms.RecentAlarmsViewModel(
        createPrefsHelper(),
        createSettingsHelper(),
        createTrackingRepository(),
        createUserHelper());
  }

  private it.zenvolio.propulse.usecase.GetRecentAlarmsUseCase createPrefsHelper() {
    return new it.zenvolio.propulse.usecase.GetRecentAlarmsUseCase(schedulerProvider.get(), userRepositoryProvider.get(), recentAlarmRepositoryProvider.get());
  }

  private it.zenvolio.propulse.usecase.GetSelectedEquipmentUseCase createUserHelper() {
    return new it.zenvolio.propulse.usecase.GetSelectedEquipmentUseCase(schedulerProvider.get(), reportRepositoryProvider.get());
  }

  private void initialize(final NetworkModule networkModuleParam,
      final BindingModule bindingModuleParam, final ContextModule contextModuleParam,
      final Application applicationParam) {
    this.splashActivityBuilder = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.loginActivityBuilder = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.homeActivityBuilder = new Provider<HomeActivitySubcomponent.Factory>() {
      @Override
      public HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.userInfoActivityBuilder = new Provider<UserInfoActivitySubcomponent.Factory>() {
      @Override
      public UserInfoActivitySubcomponent.Factory get() {
        return new UserInfoActivitySubcomponentFactory();
      }
    };
    this.historyResultActivityBuilder = new Provider<HistoryResultActivitySubcomponent.Factory>() {
      @Override
      public HistoryResultActivitySubcomponent.Factory get() {
        return new HistoryResultActivitySubcomponentFactory();
      }
    };
    this.changePasswordActivityBuilder = new Provider<ChangePasswordActivitySubcomponent.Factory>() {
      @Override
      public ChangePasswordActivitySubcomponent.Factory get() {
        return new ChangePasswordActivitySubcomponentFactory();
      }
    };
    this.enableNotificationsActivityBuilder = new Provider<EnableNotificationsActivitySubcomponent.Factory>() {
      @Override
      public EnableNotificationsActivitySubcomponent.Factory get() {
        return new EnableNotificationsActivitySubcomponentFactory();
      }
    };
    this.listNotificationsActivityBuilder = new Provider<ListNotificationsActivitySubcomponent.Factory>() {
      @Override
      public ListNotificationsActivitySubcomponent.Factory get() {
        return new ListNotificationsActivitySubcomponentFactory();
      }
    };
    this.selectNotificationsActivityBuilder = new Provider<SelectNotificationsActivitySubcomponent.Factory>() {
      @Override
      public SelectNotificationsActivitySubcomponent.Factory get() {
        return new SelectNotificationsActivitySubcomponentFactory();
      }
    };
    this.equipmentStatusActivityBuilder = new Provider<EquipmentStatusActivitySubcomponent.Factory>() {
      @Override
      public EquipmentStatusActivitySubcomponent.Factory get() {
        return new EquipmentStatusActivitySubcomponentFactory();
      }
    };
    this.equipmentStatusResultActivityBuilder = new Provider<EquipmentStatusResultActivitySubcomponent.Factory>() {
      @Override
      public EquipmentStatusResultActivitySubcomponent.Factory get() {
        return new EquipmentStatusResultActivitySubcomponentFactory();
      }
    };
    this.engineActivityBuilder = new Provider<EngineActivitySubcomponent.Factory>() {
      @Override
      public EngineActivitySubcomponent.Factory get() {
        return new EngineActivitySubcomponentFactory();
      }
    };
    this.historyActivityBuilder = new Provider<HistoryActivitySubcomponent.Factory>() {
      @Override
      public HistoryActivitySubcomponent.Factory get() {
        return new HistoryActivitySubcomponentFactory();
      }
    };
    this.engineResultActivityBuilder = new Provider<EngineResultActivitySubcomponent.Factory>() {
      @Override
      public EngineResultActivitySubcomponent.Factory get() {
        return new EngineResultActivitySubcomponentFactory();
      }
    };
    this.engineOverviewDateSelectionActivityBuilder = new Provider<EngineOverviewDateSelectionActivitySubcomponent.Factory>() {
      @Override
      public EngineOverviewDateSelectionActivitySubcomponent.Factory get() {
        return new EngineOverviewDateSelectionActivitySubcomponentFactory();
      }
    };
    this.groupEquipmentActivityBuilder = new Provider<GroupEquipmentActivitySubcomponent.Factory>() {
      @Override
      public GroupEquipmentActivitySubcomponent.Factory get() {
        return new GroupEquipmentActivitySubcomponentFactory();
      }
    };
    this.alarmActivityBuilder = new Provider<AlarmActivitySubcomponent.Factory>() {
      @Override
      public AlarmActivitySubcomponent.Factory get() {
        return new AlarmActivitySubcomponentFactory();
      }
    };
    this.machineActivityBuilder = new Provider<MachineActivitySubcomponent.Factory>() {
      @Override
      public MachineActivitySubcomponent.Factory get() {
        return new MachineActivitySubcomponentFactory();
      }
    };
    this.machineResultActivityBuilder = new Provider<MachineResultActivitySubcomponent.Factory>() {
      @Override
      public MachineResultActivitySubcomponent.Factory get() {
        return new MachineResultActivitySubcomponentFactory();
      }
    };
    this.fuelConsumptionActivityBuilder = new Provider<FuelConsumptionActivitySubcomponent.Factory>() {
      @Override
      public FuelConsumptionActivitySubcomponent.Factory get() {
        return new FuelConsumptionActivitySubcomponentFactory();
      }
    };
    this.engineSummaryDetailsActivityBuilder = new Provider<EngineSummaryDetailsActivitySubcomponent.Factory>() {
      @Override
      public EngineSummaryDetailsActivitySubcomponent.Factory get() {
        return new EngineSummaryDetailsActivitySubcomponentFactory();
      }
    };
    this.fuelConsumptionResultActivityBuilder = new Provider<FuelConsumptionResultActivitySubcomponent.Factory>() {
      @Override
      public FuelConsumptionResultActivitySubcomponent.Factory get() {
        return new FuelConsumptionResultActivitySubcomponentFactory();
      }
    };
    this.alarmResultActivityBuilder = new Provider<AlarmResultActivitySubcomponent.Factory>() {
      @Override
      public AlarmResultActivitySubcomponent.Factory get() {
        return new AlarmResultActivitySubcomponentFactory();
      }
    };
    this.alarmTypesActivityBuilder = new Provider<AlarmTypesActivitySubcomponent.Factory>() {
      @Override
      public AlarmTypesActivitySubcomponent.Factory get() {
        return new AlarmTypesActivitySubcomponentFactory();
      }
    };
    this.fleetListActivityBuilder = new Provider<FleetListActivitySubcomponent.Factory>() {
      @Override
      public FleetListActivitySubcomponent.Factory get() {
        return new FleetListActivitySubcomponentFactory();
      }
    };
    this.fleetDetailActivityBuilder = new Provider<FleetDetailActivitySubcomponent.Factory>() {
      @Override
      public FleetDetailActivitySubcomponent.Factory get() {
        return new FleetDetailActivitySubcomponentFactory();
      }
    };
    this.geofenceListActivityBuilder = new Provider<GeofenceListActivitySubcomponent.Factory>() {
      @Override
      public GeofenceListActivitySubcomponent.Factory get() {
        return new GeofenceListActivitySubcomponentFactory();
      }
    };
    this.createGeofenceActivityBuilder = new Provider<CreateGeofenceActivitySubcomponent.Factory>() {
      @Override
      public CreateGeofenceActivitySubcomponent.Factory get() {
        return new CreateGeofenceActivitySubcomponentFactory();
      }
    };
    this.createGeofenceNameActivityBuilder = new Provider<CreateGeofenceNameActivitySubcomponent.Factory>() {
      @Override
      public CreateGeofenceNameActivitySubcomponent.Factory get() {
        return new CreateGeofenceNameActivitySubcomponentFactory();
      }
    };
    this.assignEquipmentActivityBuilder = new Provider<AssignEquipmentActivitySubcomponent.Factory>() {
      @Override
      public AssignEquipmentActivitySubcomponent.Factory get() {
        return new AssignEquipmentActivitySubcomponentFactory();
      }
    };
    this.forgotPasswordActivityBuilder = new Provider<ForgotPasswordActivitySubcomponent.Factory>() {
      @Override
      public ForgotPasswordActivitySubcomponent.Factory get() {
        return new ForgotPasswordActivitySubcomponentFactory();
      }
    };
    this.forgotPasswordResultActivityBuilder = new Provider<ForgotPasswordResultActivitySubcomponent.Factory>() {
      @Override
      public ForgotPasswordResultActivitySubcomponent.Factory get() {
        return new ForgotPasswordResultActivitySubcomponentFactory();
      }
    };
    this.assignNotificationGroupActivityBuilder = new Provider<AssignNotificationGroupActivitySubcomponent.Factory>() {
      @Override
      public AssignNotificationGroupActivitySubcomponent.Factory get() {
        return new AssignNotificationGroupActivitySubcomponentFactory();
      }
    };
    this.baseFragmentBuilder = new Provider<InjectableDialogFragmentSubcomponent.Factory>() {
      @Override
      public InjectableDialogFragmentSubcomponent.Factory get() {
        return new InjectableDialogFragmentSubcomponentFactory();
      }
    };
    this.homeFragmentBuilder = new Provider<HomeFragmentSubcomponent.Factory>() {
      @Override
      public HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentFactory();
      }
    };
    this.mapActivityBuilder = new Provider<MapFragmentSubcomponent.Factory>() {
      @Override
      public MapFragmentSubcomponent.Factory get() {
        return new MapFragmentSubcomponentFactory();
      }
    };
    this.homeEditBuilder = new Provider<WizardFragmentSubcomponent.Factory>() {
      @Override
      public WizardFragmentSubcomponent.Factory get() {
        return new WizardFragmentSubcomponentFactory();
      }
    };
    this.homeFragmentCBuilder = new Provider<DashboardFragmentSubcomponent.Factory>() {
      @Override
      public DashboardFragmentSubcomponent.Factory get() {
        return new DashboardFragmentSubcomponentFactory();
      }
    };
    this.engineDetailsFragmentBuilder = new Provider<EngineDetailsFragmentSubcomponent.Factory>() {
      @Override
      public EngineDetailsFragmentSubcomponent.Factory get() {
        return new EngineDetailsFragmentSubcomponentFactory();
      }
    };
    this.recentAlarmTabsFragmentBuilder = new Provider<RecentAlarmTabsFragmentSubcomponent.Factory>() {
      @Override
      public RecentAlarmTabsFragmentSubcomponent.Factory get() {
        return new RecentAlarmTabsFragmentSubcomponentFactory();
      }
    };
    this.reportStep1FragmentBuilder = new Provider<ReportStep1FragmentSubcomponent.Factory>() {
      @Override
      public ReportStep1FragmentSubcomponent.Factory get() {
        return new ReportStep1FragmentSubcomponentFactory();
      }
    };
    this.reportStep2FragmentBuilder = new Provider<ReportStep2FragmentSubcomponent.Factory>() {
      @Override
      public ReportStep2FragmentSubcomponent.Factory get() {
        return new ReportStep2FragmentSubcomponentFactory();
      }
    };
    this.reportStep3FragmentBuilder = new Provider<ReportStep3FragmentSubcomponent.Factory>() {
      @Override
      public ReportStep3FragmentSubcomponent.Factory get() {
        return new ReportStep3FragmentSubcomponentFactory();
      }
    };
    this.machineResultFragmentBuilder = new Provider<MachineResultFragmentSubcomponent.Factory>() {
      @Override
      public MachineResultFragmentSubcomponent.Factory get() {
        return new MachineResultFragmentSubcomponentFactory();
      }
    };
    this.engineSummaryFragmentBuilder = new Provider<EngineSummaryFragmentSubcomponent.Factory>() {
      @Override
      public EngineSummaryFragmentSubcomponent.Factory get() {
        return new EngineSummaryFragmentSubcomponentFactory();
      }
    };
    this.fleetFuelFragmentBuilder = new Provider<FleetFuelFragmentSubcomponent.Factory>() {
      @Override
      public FleetFuelFragmentSubcomponent.Factory get() {
        return new FleetFuelFragmentSubcomponentFactory();
      }
    };
    this.alarmTabFragmentBuilder = new Provider<AlarmTabFragmentSubcomponent.Factory>() {
      @Override
      public AlarmTabFragmentSubcomponent.Factory get() {
        return new AlarmTabFragmentSubcomponentFactory();
      }
    };
    this.alarmTabFragment2Builder = new Provider<SecondAlarmTabFragmentSubcomponent.Factory>() {
      @Override
      public SecondAlarmTabFragmentSubcomponent.Factory get() {
        return new SecondAlarmTabFragmentSubcomponentFactory();
      }
    };
    this.historyResultFragmentBuilder = new Provider<HistoryResultFragmentSubcomponent.Factory>() {
      @Override
      public HistoryResultFragmentSubcomponent.Factory get() {
        return new HistoryResultFragmentSubcomponentFactory();
      }
    };
    this.engineOverviewFragmentBuilder = new Provider<EngineOverviewFragmentSubcomponent.Factory>() {
      @Override
      public EngineOverviewFragmentSubcomponent.Factory get() {
        return new EngineOverviewFragmentSubcomponentFactory();
      }
    };
    this.fleetAssignFragmentBuilder = new Provider<FleetAssignFragmentSubcomponent.Factory>() {
      @Override
      public FleetAssignFragmentSubcomponent.Factory get() {
        return new FleetAssignFragmentSubcomponentFactory();
      }
    };
    this.fleetEquipmentFragmentBuilder = new Provider<FleetEquipmentFragmentSubcomponent.Factory>() {
      @Override
      public FleetEquipmentFragmentSubcomponent.Factory get() {
        return new FleetEquipmentFragmentSubcomponentFactory();
      }
    };
    this.alarmTypesFragmentBuilder = new Provider<AlarmTypesFragmentSubcomponent.Factory>() {
      @Override
      public AlarmTypesFragmentSubcomponent.Factory get() {
        return new AlarmTypesFragmentSubcomponentFactory();
      }
    };
    this.calendarFragmentBuilder = new Provider<CalendarFragmentSubcomponent.Factory>() {
      @Override
      public CalendarFragmentSubcomponent.Factory get() {
        return new CalendarFragmentSubcomponentFactory();
      }
    };
    this.engineSummaryFragment2Builder = new Provider<EngineSummaryChartFragmentSubcomponent.Factory>() {
      @Override
      public EngineSummaryChartFragmentSubcomponent.Factory get() {
        return new EngineSummaryChartFragmentSubcomponentFactory();
      }
    };
    this.engineResultFragmentBuilder = new Provider<EngineResultFragmentSubcomponent.Factory>() {
      @Override
      public EngineResultFragmentSubcomponent.Factory get() {
        return new EngineResultFragmentSubcomponentFactory();
      }
    };
    this.equipmentStatusTabsFragmentBuilder = new Provider<EquipmentStatusTabsFragmentSubcomponent.Factory>() {
      @Override
      public EquipmentStatusTabsFragmentSubcomponent.Factory get() {
        return new EquipmentStatusTabsFragmentSubcomponentFactory();
      }
    };
    this.equipmentStatusDataFragmentBuilder = new Provider<EquipmentStatusDataFragmentSubcomponent.Factory>() {
      @Override
      public EquipmentStatusDataFragmentSubcomponent.Factory get() {
        return new EquipmentStatusDataFragmentSubcomponentFactory();
      }
    };
    this.equipmentTableFragmentBuilder = new Provider<EquipmentTableFragmentSubcomponent.Factory>() {
      @Override
      public EquipmentTableFragmentSubcomponent.Factory get() {
        return new EquipmentTableFragmentSubcomponentFactory();
      }
    };
    this.fuelConsumptionFragmentBuilder = new Provider<FuelConsumptionFragmentSubcomponent.Factory>() {
      @Override
      public FuelConsumptionFragmentSubcomponent.Factory get() {
        return new FuelConsumptionFragmentSubcomponentFactory();
      }
    };
    this.firebaseMessaggingServiceBuilder = new Provider<FirebaseMessaggingServiceSubcomponent.Factory>() {
      @Override
      public FirebaseMessaggingServiceSubcomponent.Factory get() {
        return new FirebaseMessaggingServiceSubcomponentFactory();
      }
    };
    this.schedulerProvider = DoubleCheck.provider(NetworkModule_ProvideSchedulersFactory.create(networkModuleParam));
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam, applicationProvider));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    this.sharedPreferencesProvider = DoubleCheck.provider(NetworkModule_ProvideSharedPreferencesFactory.create(networkModuleParam, contextProvider));
    this.localStoreProvider = DoubleCheck.provider(NetworkModule_ProvideLocalStoreFactory.create(networkModuleParam, contextProvider));
    this.cacheStoreProvider = DoubleCheck.provider(NetworkModule_ProvideCacheStoreFactory.create(networkModuleParam, contextProvider));
    this.preferencesDataSourceProvider = DoubleCheck.provider(
        it.zenvolio.propulse.data.source.PreferencesDataSource_Factory.create(
            sharedPreferencesProvider, localStoreProvider, cacheStoreProvider, gsonProvider));
    this.okHttpClientProvider = DoubleCheck.provider(
        NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, preferencesDataSourceProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, schedulerProvider, gsonProvider, okHttpClientProvider));
    this.apiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(networkModuleParam, contextProvider, retrofitProvider));
    this.recentAlarmMapperProvider =
        DoubleCheck.provider(it.zenvolio.propulse.mapper.RecentAlarmMapper_Factory.create());
    this.remoteDataSourceProvider =
        DoubleCheck.provider(it.zenvolio.propulse.data.source.RemoteDataSourceImpl_Factory.create(apiServiceProvider, recentAlarmMapperProvider));
    this.remoteDataSourceBindingProvider = DoubleCheck.provider(BindingModule_BindRemoteDataSourceFactory.create(bindingModuleParam, remoteDataSourceProvider));
    this.localDataSourceProvider = DoubleCheck.provider(BindingModule_BindLocalDataSourceFactory.create(bindingModuleParam, preferencesDataSourceProvider));
    this.userRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.UserRepositoryImpl_Factory.create(remoteDataSourceBindingProvider, localDataSourceProvider));
    this.userRepositoryProvider = DoubleCheck.provider(BindingModule_BindUserRepositoryFactory.create(bindingModuleParam, userRepositoryImplProvider));
    this.checkSessionUseCaseProvider = it.zenvolio.propulse.usecase.CheckSessionUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.authRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.AuthRepositoryImpl_Factory.create(localDataSourceProvider, remoteDataSourceBindingProvider));
    this.authRepositoryProvider = DoubleCheck.provider(BindingModule_BindAuthRepositoryFactory.create(bindingModuleParam, authRepositoryImplProvider));
    this.loginUseCaseProvider = it.zenvolio.propulse.usecase.LoginUseCase_Factory.create(schedulerProvider, userRepositoryProvider, authRepositoryProvider);
    this.getSavedCredentialsUseCaseProvider = it.zenvolio.propulse.usecase.GetSavedCredentialsUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.configRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.ConfigRepositoryImpl_Factory.create(remoteDataSourceBindingProvider));
    this.configRepositoryProvider = DoubleCheck.provider(BindingModule_BindConfigRepositoryFactory.create(bindingModuleParam, configRepositoryImplProvider));
    this.checkAppVersionUseCaseProvider = it.zenvolio.propulse.usecase.CheckAppVersionUseCase_Factory.create(schedulerProvider, configRepositoryProvider);
    this.getCurrentUserUseCaseProvider = it.zenvolio.propulse.usecase.GetCurrentUserUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.validateTokenUseCaseProvider = it.zenvolio.propulse.usecase.ValidateTokenUseCase_Factory.create(schedulerProvider, authRepositoryProvider);
    this.getLanguageUseCaseProvider = it.zenvolio.propulse.usecase.GetLanguageUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.splashViewModelProvider = it.zenvolio.propulse.ui.splash.SplashViewModel_Factory.create(
        checkSessionUseCaseProvider, loginUseCaseProvider, getSavedCredentialsUseCaseProvider,
        checkAppVersionUseCaseProvider, getCurrentUserUseCaseProvider, validateTokenUseCaseProvider,
        getLanguageUseCaseProvider);
    this.saveCredentialsUseCaseProvider = it.zenvolio.propulse.usecase.SaveCredentialsUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.loginViewModelProvider = it.zenvolio.propulse.ui.login.LoginViewModel_Factory.create(loginUseCaseProvider, saveCredentialsUseCaseProvider);
    this.resetPasswordUseCaseProvider = it.zenvolio.propulse.usecase.ResetPasswordUseCase_Factory.create(schedulerProvider, authRepositoryProvider);
    this.changePasswordUseCaseProvider = it.zenvolio.propulse.usecase.ChangePasswordUseCase_Factory.create(schedulerProvider, authRepositoryProvider);
    this.passwordViewModelProvider = it.zenvolio.propulse.common.ui.password.PasswordViewModel_Factory.create(resetPasswordUseCaseProvider, changePasswordUseCaseProvider);
    this.getUserInfoUseCaseProvider = it.zenvolio.propulse.usecase.GetUserInfoUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.getUnitSystemUseCaseProvider = it.zenvolio.propulse.usecase.GetUnitSystemUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.getNotificationsEnabledUseCaseProvider = it.zenvolio.propulse.usecase.GetNotificationsEnabledUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.getDateFormatUseCaseProvider = it.zenvolio.propulse.usecase.GetDateFormatUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.getTimeZoneUseCaseProvider = it.zenvolio.propulse.usecase.GetTimeZoneUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize2(final NetworkModule networkModuleParam,
      final BindingModule bindingModuleParam, final ContextModule contextModuleParam,
      final Application applicationParam) {
    this.saveUnitSystemUseCaseProvider = it.zenvolio.propulse.usecase.SaveUnitSystemUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.logoutUseCaseProvider = it.zenvolio.propulse.usecase.LogoutUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.setNotificationsEnabledUseCaseProvider = it.zenvolio.propulse.usecase.SetNotificationsEnabledUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.settingsRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.SettingsRepositoryImpl_Factory.create(remoteDataSourceBindingProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(BindingModule_BindSettingsRepositoryFactory.create(bindingModuleParam, settingsRepositoryImplProvider));
    this.getSettingsUseCaseProvider = it.zenvolio.propulse.usecase.GetSettingsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, settingsRepositoryProvider);
    this.dashboardViewModelProvider = it.zenvolio.propulse.ui.home.dashboard.DashboardViewModel_Factory.create(
        getUserInfoUseCaseProvider, getUnitSystemUseCaseProvider, getNotificationsEnabledUseCaseProvider,
        getDateFormatUseCaseProvider, getTimeZoneUseCaseProvider, saveUnitSystemUseCaseProvider,
        logoutUseCaseProvider, setNotificationsEnabledUseCaseProvider, getSettingsUseCaseProvider);
    this.equipmentRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.EquipmentRepositoryImpl_Factory.create(remoteDataSourceBindingProvider, localDataSourceProvider));
    this.equipmentRepositoryProvider = DoubleCheck.provider(BindingModule_BindEquipmentRepositoryFactory.create(bindingModuleParam, equipmentRepositoryImplProvider));
    this.getEquipmentListUseCaseProvider = it.zenvolio.propulse.usecase.GetEquipmentListUseCase_Factory.create(schedulerProvider, userRepositoryProvider, equipmentRepositoryProvider);
    this.getEquipmentPositionsUseCaseProvider = it.zenvolio.propulse.usecase.GetEquipmentPositionsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, equipmentRepositoryProvider);
    this.getAuthTokenUseCaseProvider = it.zenvolio.propulse.usecase.GetAuthTokenUseCase_Factory.create(schedulerProvider, authRepositoryProvider);
    this.getEquipmentGroupsUseCaseProvider = it.zenvolio.propulse.usecase.GetEquipmentGroupsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, equipmentRepositoryProvider);
    this.mapViewModelProvider = it.zenvolio.propulse.ui.home.map.MapViewModel_Factory.create(
        getEquipmentListUseCaseProvider, getEquipmentPositionsUseCaseProvider, saveUnitSystemUseCaseProvider,
        getAuthTokenUseCaseProvider, validateTokenUseCaseProvider, getEquipmentGroupsUseCaseProvider);
    this.recentAlarmRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.RecentAlarmRepositoryImpl_Factory.create(remoteDataSourceBindingProvider));
    this.recentAlarmRepositoryProvider = DoubleCheck.provider(BindingModule_BindRecentAlarmRepositoryFactory.create(bindingModuleParam, recentAlarmRepositoryImplProvider));
    this.getRecentAlarmsUseCaseProvider = it.zenvolio.propulse.usecase.GetRecentAlarmsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, recentAlarmRepositoryProvider);
    this.reportRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.ReportRepositoryImpl_Factory.create(remoteDataSourceBindingProvider, localDataSourceProvider));
    this.reportRepositoryProvider = DoubleCheck.provider(BindingModule_BindReportRepositoryFactory.create(bindingModuleParam, reportRepositoryImplProvider));
    this.getAlarmFiltersUseCaseProvider = it.zenvolio.propulse.usecase.GetAlarmFiltersUseCase_Factory.create(schedulerProvider, reportRepositoryProvider);
    this.getReportPeriodUseCaseProvider = it.zenvolio.propulse.usecase.GetReportPeriodUseCase_Factory.create(schedulerProvider, reportRepositoryProvider);
    this.getSelectedEquipmentUseCaseProvider = it.zenvolio.propulse.usecase.GetSelectedEquipmentUseCase_Factory.create(schedulerProvider, reportRepositoryProvider);
    this.recentAlarmsViewModelProvider = it.zenvolio.propulse.common.alarms.RecentAlarmsViewModel_Factory.create(
        getRecentAlarmsUseCaseProvider, getAlarmFiltersUseCaseProvider, getReportPeriodUseCaseProvider,
        getSelectedEquipmentUseCaseProvider);
    this.getEquipmentSelectionUseCaseProvider = it.zenvolio.propulse.usecase.GetEquipmentSelectionUseCase_Factory.create(schedulerProvider, userRepositoryProvider);
    this.getEngineReportUseCaseProvider = it.zenvolio.propulse.usecase.GetEngineReportUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.getEngineOverviewUseCaseProvider = it.zenvolio.propulse.usecase.GetEngineOverviewUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.engineViewModelProvider = it.zenvolio.propulse.ui.home.report.engine.EngineViewModel_Factory.create(
        getEquipmentSelectionUseCaseProvider, getEngineReportUseCaseProvider, getUnitSystemUseCaseProvider,
        getSelectedEquipmentUseCaseProvider, getEngineOverviewUseCaseProvider);
    this.getEquipmentDetailUseCaseProvider = it.zenvolio.propulse.usecase.GetEquipmentDetailUseCase_Factory.create(schedulerProvider, userRepositoryProvider, equipmentRepositoryProvider);
    this.equipmentDetailViewModelProvider = it.zenvolio.propulse.common.equipment.EquipmentDetailViewModel_Factory.create(getEquipmentDetailUseCaseProvider);
    this.getAlarmReportUseCaseProvider = it.zenvolio.propulse.usecase.GetAlarmReportUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.getAlarmSummaryUseCaseProvider = it.zenvolio.propulse.usecase.GetAlarmSummaryUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.getAlarmHistoryUseCaseProvider = it.zenvolio.propulse.usecase.GetAlarmHistoryUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.alarmRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.AlarmRepositoryImpl_Factory.create(remoteDataSourceBindingProvider));
    this.alarmRepositoryProvider = DoubleCheck.provider(BindingModule_BindAlarmRepositoryFactory.create(bindingModuleParam, alarmRepositoryImplProvider));
    this.getAlarmCategoriesUseCaseProvider = it.zenvolio.propulse.usecase.GetAlarmCategoriesUseCase_Factory.create(schedulerProvider, userRepositoryProvider, alarmRepositoryProvider);
    this.alarmViewModelProvider = it.zenvolio.propulse.ui.home.report.alarms.AlarmViewModel_Factory.create(
        getAlarmReportUseCaseProvider, getAlarmSummaryUseCaseProvider, getAlarmHistoryUseCaseProvider,
        getAlarmCategoriesUseCaseProvider);
    this.getAlarmTypesUseCaseProvider = it.zenvolio.propulse.usecase.GetAlarmTypesUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.alarmTypesViewModelProvider = it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesViewModel_Factory.create(getAlarmTypesUseCaseProvider);
    this.engineResultViewModelProvider = it.zenvolio.propulse.ui.home.report.engine.EngineResultViewModel_Factory.create(
        getEquipmentSelectionUseCaseProvider, getUnitSystemUseCaseProvider, getSelectedEquipmentUseCaseProvider,
        getEngineReportUseCaseProvider);
    this.getEquipmentStatusUseCaseProvider = it.zenvolio.propulse.usecase.GetEquipmentStatusUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.equipmentStatusViewModelProvider = it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusViewModel_Factory.create(getEquipmentStatusUseCaseProvider);
    this.geofenceRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.GeofenceRepositoryImpl_Factory.create(remoteDataSourceBindingProvider, localDataSourceProvider));
    this.geofenceRepositoryProvider = DoubleCheck.provider(BindingModule_BindGeofenceRepositoryFactory.create(bindingModuleParam, geofenceRepositoryImplProvider));
    this.getGeofencesUseCaseProvider = it.zenvolio.propulse.usecase.GetGeofencesUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.getGeofenceDetailUseCaseProvider = it.zenvolio.propulse.usecase.GetGeofenceDetailUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.deleteGeofenceUseCaseProvider = it.zenvolio.propulse.usecase.DeleteGeofenceUseCase_Factory.create(schedulerProvider, geofenceRepositoryProvider);
    this.getGeofenceEquipmentUseCaseProvider = it.zenvolio.propulse.usecase.GetGeofenceEquipmentUseCase_Factory.create(schedulerProvider, geofenceRepositoryProvider);
    this.updateGeofenceUseCaseProvider = it.zenvolio.propulse.usecase.UpdateGeofenceUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.assignEquipmentUseCaseProvider = it.zenvolio.propulse.usecase.AssignEquipmentUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.getNotificationGroupsUseCaseProvider = it.zenvolio.propulse.usecase.GetNotificationGroupsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.assignNotificationGroupUseCaseProvider = it.zenvolio.propulse.usecase.AssignNotificationGroupUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.enableGeofenceUseCaseProvider = it.zenvolio.propulse.usecase.EnableGeofenceUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.disableGeofenceUseCaseProvider = it.zenvolio.propulse.usecase.DisableGeofenceUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.geofenceViewModelProvider = it.zenvolio.propulse.ui.geofence.GeofenceViewModel_Factory.create(
        getGeofencesUseCaseProvider, getGeofenceDetailUseCaseProvider, deleteGeofenceUseCaseProvider,
        getUnitSystemUseCaseProvider, getGeofenceEquipmentUseCaseProvider, updateGeofenceUseCaseProvider,
        assignEquipmentUseCaseProvider, getNotificationGroupsUseCaseProvider,
        assignNotificationGroupUseCaseProvider, enableGeofenceUseCaseProvider, disableGeofenceUseCaseProvider);
    this.createGeofenceNameViewModelProvider = it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameViewModel_Factory.create(getNotificationGroupsUseCaseProvider);
    this.dashboardRepositoryImplProvider = DoubleCheck.provider(it.zenvolio.propulse.repository.DashboardRepositoryImpl_Factory.create(remoteDataSourceBindingProvider));
    this.dashboardRepositoryProvider = DoubleCheck.provider(BindingModule_BindDashboardRepositoryFactory.create(bindingModuleParam, dashboardRepositoryImplProvider));
    this.getDashboardSummaryUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardSummaryUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardAlarmsUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardAlarmsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardFuelUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardFuelUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardEngineHoursUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardEngineHoursUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardIdleUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardIdleUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardStatusUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardStatusUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardWidgetsUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardWidgetsUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.getDashboardMapUseCaseProvider = it.zenvolio.propulse.usecase.dashboard.GetDashboardMapUseCase_Factory.create(schedulerProvider, userRepositoryProvider, dashboardRepositoryProvider);
    this.dashboardStatsViewModelProvider = it.zenvolio.propulse.ui.home.dashboard.DashboardStatsViewModel_Factory.create(
        getDashboardSummaryUseCaseProvider, getDashboardAlarmsUseCaseProvider, getDashboardFuelUseCaseProvider,
        getDashboardEngineHoursUseCaseProvider, getDashboardIdleUseCaseProvider, getDashboardStatusUseCaseProvider,
        getDashboardWidgetsUseCaseProvider, getDashboardMapUseCaseProvider);
    this.createGeofenceUseCaseProvider = it.zenvolio.propulse.usecase.CreateGeofenceUseCase_Factory.create(schedulerProvider, userRepositoryProvider, geofenceRepositoryProvider);
    this.createGeofenceViewModelProvider = it.zenvolio.propulse.ui.creategeofence.CreateGeofenceViewModel_Factory.create(createGeofenceUseCaseProvider);
    this.getFuelConsumptionUseCaseProvider = it.zenvolio.propulse.usecase.GetFuelConsumptionUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.fuelConsumptionViewModelProvider = it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionViewModel_Factory.create(
        getSelectedEquipmentUseCaseProvider, getFuelConsumptionUseCaseProvider, getEquipmentSelectionUseCaseProvider);
    this.getMachineReportUseCaseProvider = it.zenvolio.propulse.usecase.GetMachineReportUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.machineViewModelProvider = it.zenvolio.propulse.ui.home.report.machine.MachineViewModel_Factory.create(getSelectedEquipmentUseCaseProvider, getMachineReportUseCaseProvider);
    this.getHistoryReportUseCaseProvider = it.zenvolio.propulse.usecase.GetHistoryReportUseCase_Factory.create(schedulerProvider, userRepositoryProvider, reportRepositoryProvider);
    this.historyViewModelProvider = it.zenvolio.propulse.ui.home.report.history.HistoryViewModel_Factory.create(getSelectedEquipmentUseCaseProvider, getHistoryReportUseCaseProvider);
    MapProviderFactory.Builder<Class<? extends ViewModel>, ViewModel> viewModelMapBuilder = MapProviderFactory.builder(19);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.splash.SplashViewModel.class, (Provider) splashViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.login.LoginViewModel.class, (Provider) loginViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.common.ui.password.PasswordViewModel.class, (Provider) passwordViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.dashboard.DashboardViewModel.class, (Provider) dashboardViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.map.MapViewModel.class, (Provider) mapViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.common.alarms.RecentAlarmsViewModel.class, (Provider) recentAlarmsViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.engine.EngineViewModel.class, (Provider) engineViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.common.equipment.EquipmentDetailViewModel.class, (Provider) equipmentDetailViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.alarms.AlarmViewModel.class, (Provider) alarmViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.alarmtypes.AlarmTypesViewModel.class, (Provider) alarmTypesViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.engine.EngineResultViewModel.class, (Provider) engineResultViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.equipmentstatus.EquipmentStatusViewModel.class, (Provider) equipmentStatusViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.geofence.GeofenceViewModel.class, (Provider) geofenceViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameViewModel.class, (Provider) createGeofenceNameViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.dashboard.DashboardStatsViewModel.class, (Provider) dashboardStatsViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.creategeofence.CreateGeofenceViewModel.class, (Provider) createGeofenceViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.fuelconsumption.FuelConsumptionViewModel.class, (Provider) fuelConsumptionViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.machine.MachineViewModel.class, (Provider) machineViewModelProvider);
    viewModelMapBuilder.put(it.zenvolio.propulse.ui.home.report.history.HistoryViewModel.class, (Provider) historyViewModelProvider);
    this.viewModelMap = viewModelMapBuilder.build();
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMap));
    this.trackerProvider = DoubleCheck.provider(it.zenvolio.propulse.tracking.Tracker_Factory.create());
    MapProviderFactory.Builder<Class<?>, AndroidInjector.Factory<?>> injectorFactoryMapBuilder = MapProviderFactory.builder(61);
    injectorFactoryMapBuilder.put(SplashActivity.class, (Provider) splashActivityBuilder);
    injectorFactoryMapBuilder.put(LoginActivity.class, (Provider) loginActivityBuilder);
    injectorFactoryMapBuilder.put(HomeActivity.class, (Provider) homeActivityBuilder);
    injectorFactoryMapBuilder.put(UserInfoActivity.class, (Provider) userInfoActivityBuilder);
    injectorFactoryMapBuilder.put(HistoryResultActivity.class, (Provider) historyResultActivityBuilder);
    injectorFactoryMapBuilder.put(ChangePasswordActivity.class, (Provider) changePasswordActivityBuilder);
    injectorFactoryMapBuilder.put(EnableNotificationsActivity.class, (Provider) enableNotificationsActivityBuilder);
    injectorFactoryMapBuilder.put(ListNotificationsActivity.class, (Provider) listNotificationsActivityBuilder);
    injectorFactoryMapBuilder.put(SelectNotificationsActivity.class, (Provider) selectNotificationsActivityBuilder);
    injectorFactoryMapBuilder.put(EquipmentStatusActivity.class, (Provider) equipmentStatusActivityBuilder);
    injectorFactoryMapBuilder.put(EquipmentStatusResultActivity.class, (Provider) equipmentStatusResultActivityBuilder);
    injectorFactoryMapBuilder.put(EngineActivity.class, (Provider) engineActivityBuilder);
    injectorFactoryMapBuilder.put(HistoryActivity.class, (Provider) historyActivityBuilder);
    injectorFactoryMapBuilder.put(EngineResultActivity.class, (Provider) engineResultActivityBuilder);
    injectorFactoryMapBuilder.put(EngineOverviewDateSelectionActivity.class, (Provider) engineOverviewDateSelectionActivityBuilder);
    injectorFactoryMapBuilder.put(GroupEquipmentActivity.class, (Provider) groupEquipmentActivityBuilder);
    injectorFactoryMapBuilder.put(AlarmActivity.class, (Provider) alarmActivityBuilder);
    injectorFactoryMapBuilder.put(MachineActivity.class, (Provider) machineActivityBuilder);
    injectorFactoryMapBuilder.put(MachineResultActivity.class, (Provider) machineResultActivityBuilder);
    injectorFactoryMapBuilder.put(FuelConsumptionActivity.class, (Provider) fuelConsumptionActivityBuilder);
    injectorFactoryMapBuilder.put(EngineSummaryDetailsActivity.class, (Provider) engineSummaryDetailsActivityBuilder);
    injectorFactoryMapBuilder.put(FuelConsumptionResultActivity.class, (Provider) fuelConsumptionResultActivityBuilder);
    injectorFactoryMapBuilder.put(AlarmResultActivity.class, (Provider) alarmResultActivityBuilder);
    injectorFactoryMapBuilder.put(AlarmTypesActivity.class, (Provider) alarmTypesActivityBuilder);
    injectorFactoryMapBuilder.put(FleetListActivity.class, (Provider) fleetListActivityBuilder);
    injectorFactoryMapBuilder.put(FleetDetailActivity.class, (Provider) fleetDetailActivityBuilder);
    injectorFactoryMapBuilder.put(GeofenceListActivity.class, (Provider) geofenceListActivityBuilder);
    injectorFactoryMapBuilder.put(CreateGeofenceActivity.class, (Provider) createGeofenceActivityBuilder);
    injectorFactoryMapBuilder.put(CreateGeofenceNameActivity.class, (Provider) createGeofenceNameActivityBuilder);
    injectorFactoryMapBuilder.put(AssignEquipmentActivity.class, (Provider) assignEquipmentActivityBuilder);
    injectorFactoryMapBuilder.put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivityBuilder);
    injectorFactoryMapBuilder.put(ForgotPasswordResultActivity.class, (Provider) forgotPasswordResultActivityBuilder);
    injectorFactoryMapBuilder.put(AssignNotificationGroupActivity.class, (Provider) assignNotificationGroupActivityBuilder);
    injectorFactoryMapBuilder.put(InjectableDialogFragment.class, (Provider) baseFragmentBuilder);
    injectorFactoryMapBuilder.put(HomeFragment.class, (Provider) homeFragmentBuilder);
    injectorFactoryMapBuilder.put(MapFragment.class, (Provider) mapActivityBuilder);
    injectorFactoryMapBuilder.put(WizardFragment.class, (Provider) homeEditBuilder);
    injectorFactoryMapBuilder.put(DashboardFragment.class, (Provider) homeFragmentCBuilder);
    injectorFactoryMapBuilder.put(EngineDetailsFragment.class, (Provider) engineDetailsFragmentBuilder);
    injectorFactoryMapBuilder.put(RecentAlarmTabsFragment.class, (Provider) recentAlarmTabsFragmentBuilder);
    injectorFactoryMapBuilder.put(ReportStep1Fragment.class, (Provider) reportStep1FragmentBuilder);
    injectorFactoryMapBuilder.put(ReportStep2Fragment.class, (Provider) reportStep2FragmentBuilder);
    injectorFactoryMapBuilder.put(ReportStep3Fragment.class, (Provider) reportStep3FragmentBuilder);
    injectorFactoryMapBuilder.put(MachineResultFragment.class, (Provider) machineResultFragmentBuilder);
    injectorFactoryMapBuilder.put(EngineSummaryFragment.class, (Provider) engineSummaryFragmentBuilder);
    injectorFactoryMapBuilder.put(FleetFuelFragment.class, (Provider) fleetFuelFragmentBuilder);
    injectorFactoryMapBuilder.put(AlarmTabFragment.class, (Provider) alarmTabFragmentBuilder);
    injectorFactoryMapBuilder.put(SecondAlarmTabFragment.class, (Provider) alarmTabFragment2Builder);
    injectorFactoryMapBuilder.put(HistoryResultFragment.class, (Provider) historyResultFragmentBuilder);
    injectorFactoryMapBuilder.put(EngineOverviewFragment.class, (Provider) engineOverviewFragmentBuilder);
    injectorFactoryMapBuilder.put(FleetAssignFragment.class, (Provider) fleetAssignFragmentBuilder);
    injectorFactoryMapBuilder.put(FleetEquipmentFragment.class, (Provider) fleetEquipmentFragmentBuilder);
    injectorFactoryMapBuilder.put(AlarmTypesFragment.class, (Provider) alarmTypesFragmentBuilder);
    injectorFactoryMapBuilder.put(CalendarFragment.class, (Provider) calendarFragmentBuilder);
    injectorFactoryMapBuilder.put(EngineSummaryChartFragment.class, (Provider) engineSummaryFragment2Builder);
    injectorFactoryMapBuilder.put(EngineResultFragment.class, (Provider) engineResultFragmentBuilder);
    injectorFactoryMapBuilder.put(EquipmentStatusTabsFragment.class, (Provider) equipmentStatusTabsFragmentBuilder);
    injectorFactoryMapBuilder.put(EquipmentStatusDataFragment.class, (Provider) equipmentStatusDataFragmentBuilder);
    injectorFactoryMapBuilder.put(EquipmentTableFragment.class, (Provider) equipmentTableFragmentBuilder);
    injectorFactoryMapBuilder.put(FuelConsumptionFragment.class, (Provider) fuelConsumptionFragmentBuilder);
    injectorFactoryMapBuilder.put(FirebaseMessaggingService.class, (Provider) firebaseMessaggingServiceBuilder);
    this.androidInjectorFactoryMapProvider = injectorFactoryMapBuilder.build();
    this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(androidInjectorFactoryMapProvider, MapFactory.emptyMapProvider());
  }

  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, createAndroidInjector());
    return instance;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> mapBuilder = MapBuilder.newMapBuilder(61);
    mapBuilder.put(SplashActivity.class, (Provider) splashActivityBuilder);
    mapBuilder.put(LoginActivity.class, (Provider) loginActivityBuilder);
    mapBuilder.put(HomeActivity.class, (Provider) homeActivityBuilder);
    mapBuilder.put(UserInfoActivity.class, (Provider) userInfoActivityBuilder);
    mapBuilder.put(HistoryResultActivity.class, (Provider) historyResultActivityBuilder);
    mapBuilder.put(ChangePasswordActivity.class, (Provider) changePasswordActivityBuilder);
    mapBuilder.put(EnableNotificationsActivity.class, (Provider) enableNotificationsActivityBuilder);
    mapBuilder.put(ListNotificationsActivity.class, (Provider) listNotificationsActivityBuilder);
    mapBuilder.put(SelectNotificationsActivity.class, (Provider) selectNotificationsActivityBuilder);
    mapBuilder.put(EquipmentStatusActivity.class, (Provider) equipmentStatusActivityBuilder);
    mapBuilder.put(EquipmentStatusResultActivity.class, (Provider) equipmentStatusResultActivityBuilder);
    mapBuilder.put(EngineActivity.class, (Provider) engineActivityBuilder);
    mapBuilder.put(HistoryActivity.class, (Provider) historyActivityBuilder);
    mapBuilder.put(EngineResultActivity.class, (Provider) engineResultActivityBuilder);
    mapBuilder.put(EngineOverviewDateSelectionActivity.class, (Provider) engineOverviewDateSelectionActivityBuilder);
    mapBuilder.put(GroupEquipmentActivity.class, (Provider) groupEquipmentActivityBuilder);
    mapBuilder.put(AlarmActivity.class, (Provider) alarmActivityBuilder);
    mapBuilder.put(MachineActivity.class, (Provider) machineActivityBuilder);
    mapBuilder.put(MachineResultActivity.class, (Provider) machineResultActivityBuilder);
    mapBuilder.put(FuelConsumptionActivity.class, (Provider) fuelConsumptionActivityBuilder);
    mapBuilder.put(EngineSummaryDetailsActivity.class, (Provider) engineSummaryDetailsActivityBuilder);
    mapBuilder.put(FuelConsumptionResultActivity.class, (Provider) fuelConsumptionResultActivityBuilder);
    mapBuilder.put(AlarmResultActivity.class, (Provider) alarmResultActivityBuilder);
    mapBuilder.put(AlarmTypesActivity.class, (Provider) alarmTypesActivityBuilder);
    mapBuilder.put(FleetListActivity.class, (Provider) fleetListActivityBuilder);
    mapBuilder.put(FleetDetailActivity.class, (Provider) fleetDetailActivityBuilder);
    mapBuilder.put(GeofenceListActivity.class, (Provider) geofenceListActivityBuilder);
    mapBuilder.put(CreateGeofenceActivity.class, (Provider) createGeofenceActivityBuilder);
    mapBuilder.put(CreateGeofenceNameActivity.class, (Provider) createGeofenceNameActivityBuilder);
    mapBuilder.put(AssignEquipmentActivity.class, (Provider) assignEquipmentActivityBuilder);
    mapBuilder.put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivityBuilder);
    mapBuilder.put(ForgotPasswordResultActivity.class, (Provider) forgotPasswordResultActivityBuilder);
    mapBuilder.put(AssignNotificationGroupActivity.class, (Provider) assignNotificationGroupActivityBuilder);
    mapBuilder.put(InjectableDialogFragment.class, (Provider) baseFragmentBuilder);
    mapBuilder.put(HomeFragment.class, (Provider) homeFragmentBuilder);
    mapBuilder.put(MapFragment.class, (Provider) mapActivityBuilder);
    mapBuilder.put(WizardFragment.class, (Provider) homeEditBuilder);
    mapBuilder.put(DashboardFragment.class, (Provider) homeFragmentCBuilder);
    mapBuilder.put(EngineDetailsFragment.class, (Provider) engineDetailsFragmentBuilder);
    mapBuilder.put(RecentAlarmTabsFragment.class, (Provider) recentAlarmTabsFragmentBuilder);
    mapBuilder.put(ReportStep1Fragment.class, (Provider) reportStep1FragmentBuilder);
    mapBuilder.put(ReportStep2Fragment.class, (Provider) reportStep2FragmentBuilder);
    mapBuilder.put(ReportStep3Fragment.class, (Provider) reportStep3FragmentBuilder);
    mapBuilder.put(MachineResultFragment.class, (Provider) machineResultFragmentBuilder);
    mapBuilder.put(EngineSummaryFragment.class, (Provider) engineSummaryFragmentBuilder);
    mapBuilder.put(FleetFuelFragment.class, (Provider) fleetFuelFragmentBuilder);
    mapBuilder.put(AlarmTabFragment.class, (Provider) alarmTabFragmentBuilder);
    mapBuilder.put(SecondAlarmTabFragment.class, (Provider) alarmTabFragment2Builder);
    mapBuilder.put(HistoryResultFragment.class, (Provider) historyResultFragmentBuilder);
    mapBuilder.put(EngineOverviewFragment.class, (Provider) engineOverviewFragmentBuilder);
    mapBuilder.put(FleetAssignFragment.class, (Provider) fleetAssignFragmentBuilder);
    mapBuilder.put(FleetEquipmentFragment.class, (Provider) fleetEquipmentFragmentBuilder);
    mapBuilder.put(AlarmTypesFragment.class, (Provider) alarmTypesFragmentBuilder);
    mapBuilder.put(CalendarFragment.class, (Provider) calendarFragmentBuilder);
    mapBuilder.put(EngineSummaryChartFragment.class, (Provider) engineSummaryFragment2Builder);
    mapBuilder.put(EngineResultFragment.class, (Provider) engineResultFragmentBuilder);
    mapBuilder.put(EquipmentStatusTabsFragment.class, (Provider) equipmentStatusTabsFragmentBuilder);
    mapBuilder.put(EquipmentStatusDataFragment.class, (Provider) equipmentStatusDataFragmentBuilder);
    mapBuilder.put(EquipmentTableFragment.class, (Provider) equipmentTableFragmentBuilder);
    mapBuilder.put(FuelConsumptionFragment.class, (Provider) fuelConsumptionFragmentBuilder);
    mapBuilder.put(FirebaseMessaggingService.class, (Provider) firebaseMessaggingServiceBuilder);
    return mapBuilder.build();
  }

  private it.zenvolio.propulse.usecase.GetAlarmFiltersUseCase createSettingsHelper() {
    return new it.zenvolio.propulse.usecase.GetAlarmFiltersUseCase(schedulerProvider.get(), reportRepositoryProvider.get());
  }

  @Override
  public void inject(DaggerApplication app) {
    injectDaggerApplication(app);
  }

  private final class FirebaseMessaggingServiceSubcomponentImpl implements FirebaseMessaggingServiceSubcomponent {
    private FirebaseMessaggingService injectFirebaseMessaggingService(FirebaseMessaggingService service) {
      it.zenvolio.propulse.services.FirebaseMessaggingService_MembersInjector.injectLocalDataSource(service, localDataSourceProvider.get());
      return service;
    }

    @Override
    public void inject(FirebaseMessaggingService service) {
      injectFirebaseMessaggingService(service);
    }

    private FirebaseMessaggingServiceSubcomponentImpl(FirebaseMessaggingService service) {}
  }

  private final class FirebaseMessaggingServiceSubcomponentFactory implements FirebaseMessaggingServiceSubcomponent.Factory {
    @Override
    public FirebaseMessaggingServiceSubcomponent create(FirebaseMessaggingService service) {
      Preconditions.checkNotNull(service);
      return new FirebaseMessaggingServiceSubcomponentImpl(service);
    }
  }

  private final class FuelConsumptionFragmentSubcomponentImpl implements FuelConsumptionFragmentSubcomponent {
    private FuelConsumptionFragment injectFuelConsumptionFragment(FuelConsumptionFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(FuelConsumptionFragment fragment) {
      injectFuelConsumptionFragment(fragment);
    }

    private FuelConsumptionFragmentSubcomponentImpl(FuelConsumptionFragment fragment) {}
  }

  private final class FuelConsumptionFragmentSubcomponentFactory implements FuelConsumptionFragmentSubcomponent.Factory {
    @Override
    public FuelConsumptionFragmentSubcomponent create(FuelConsumptionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FuelConsumptionFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EquipmentTableFragmentSubcomponentImpl implements EquipmentTableFragmentSubcomponent {
    private EquipmentTableFragment injectEquipmentTableFragment(EquipmentTableFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EquipmentTableFragment fragment) {
      injectEquipmentTableFragment(fragment);
    }

    private EquipmentTableFragmentSubcomponentImpl(EquipmentTableFragment fragment) {}
  }

  private final class EquipmentTableFragmentSubcomponentFactory implements EquipmentTableFragmentSubcomponent.Factory {
    @Override
    public EquipmentTableFragmentSubcomponent create(EquipmentTableFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EquipmentTableFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EquipmentStatusDataFragmentSubcomponentImpl implements EquipmentStatusDataFragmentSubcomponent {
    private EquipmentStatusDataFragment injectEquipmentStatusDataFragment(EquipmentStatusDataFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EquipmentStatusDataFragment fragment) {
      injectEquipmentStatusDataFragment(fragment);
    }

    private EquipmentStatusDataFragmentSubcomponentImpl(EquipmentStatusDataFragment fragment) {}
  }

  private final class EquipmentStatusDataFragmentSubcomponentFactory implements EquipmentStatusDataFragmentSubcomponent.Factory {
    @Override
    public EquipmentStatusDataFragmentSubcomponent create(EquipmentStatusDataFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EquipmentStatusDataFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EquipmentStatusTabsFragmentSubcomponentImpl implements EquipmentStatusTabsFragmentSubcomponent {
    private EquipmentStatusTabsFragment injectEquipmentStatusTabsFragment(EquipmentStatusTabsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EquipmentStatusTabsFragment fragment) {
      injectEquipmentStatusTabsFragment(fragment);
    }

    private EquipmentStatusTabsFragmentSubcomponentImpl(EquipmentStatusTabsFragment fragment) {}
  }

  private final class EquipmentStatusTabsFragmentSubcomponentFactory implements EquipmentStatusTabsFragmentSubcomponent.Factory {
    @Override
    public EquipmentStatusTabsFragmentSubcomponent create(EquipmentStatusTabsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EquipmentStatusTabsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EngineResultFragmentSubcomponentImpl implements EngineResultFragmentSubcomponent {
    private EngineResultFragment injectEngineResultFragment(EngineResultFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EngineResultFragment fragment) {
      injectEngineResultFragment(fragment);
    }

    private EngineResultFragmentSubcomponentImpl(EngineResultFragment fragment) {}
  }

  private final class EngineResultFragmentSubcomponentFactory implements EngineResultFragmentSubcomponent.Factory {
    @Override
    public EngineResultFragmentSubcomponent create(EngineResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EngineResultFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EngineSummaryChartFragmentSubcomponentImpl implements EngineSummaryChartFragmentSubcomponent {
    private EngineSummaryChartFragment injectEngineSummaryChartFragment(EngineSummaryChartFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EngineSummaryChartFragment fragment) {
      injectEngineSummaryChartFragment(fragment);
    }

    private EngineSummaryChartFragmentSubcomponentImpl(EngineSummaryChartFragment fragment) {}
  }

  private final class EngineSummaryChartFragmentSubcomponentFactory implements EngineSummaryChartFragmentSubcomponent.Factory {
    @Override
    public EngineSummaryChartFragmentSubcomponent create(EngineSummaryChartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EngineSummaryChartFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CalendarFragmentSubcomponentImpl implements CalendarFragmentSubcomponent {
    private CalendarFragment injectCalendarFragment(CalendarFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(CalendarFragment fragment) {
      injectCalendarFragment(fragment);
    }

    private CalendarFragmentSubcomponentImpl(CalendarFragment fragment) {}
  }

  private final class CalendarFragmentSubcomponentFactory implements CalendarFragmentSubcomponent.Factory {
    @Override
    public CalendarFragmentSubcomponent create(CalendarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalendarFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AlarmTypesFragmentSubcomponentImpl implements AlarmTypesFragmentSubcomponent {
    private AlarmTypesFragment injectAlarmTypesFragment(AlarmTypesFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(AlarmTypesFragment fragment) {
      injectAlarmTypesFragment(fragment);
    }

    private AlarmTypesFragmentSubcomponentImpl(AlarmTypesFragment fragment) {}
  }

  private final class AlarmTypesFragmentSubcomponentFactory implements AlarmTypesFragmentSubcomponent.Factory {
    @Override
    public AlarmTypesFragmentSubcomponent create(AlarmTypesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AlarmTypesFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FleetEquipmentFragmentSubcomponentImpl implements FleetEquipmentFragmentSubcomponent {
    private FleetEquipmentFragment injectFleetEquipmentFragment(FleetEquipmentFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(FleetEquipmentFragment fragment) {
      injectFleetEquipmentFragment(fragment);
    }

    private FleetEquipmentFragmentSubcomponentImpl(FleetEquipmentFragment fragment) {}
  }

  private final class FleetEquipmentFragmentSubcomponentFactory implements FleetEquipmentFragmentSubcomponent.Factory {
    @Override
    public FleetEquipmentFragmentSubcomponent create(FleetEquipmentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FleetEquipmentFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FleetAssignFragmentSubcomponentImpl implements FleetAssignFragmentSubcomponent {
    private FleetAssignFragment injectFleetAssignFragment(FleetAssignFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(FleetAssignFragment fragment) {
      injectFleetAssignFragment(fragment);
    }

    private FleetAssignFragmentSubcomponentImpl(FleetAssignFragment fragment) {}
  }

  private final class FleetAssignFragmentSubcomponentFactory implements FleetAssignFragmentSubcomponent.Factory {
    @Override
    public FleetAssignFragmentSubcomponent create(FleetAssignFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FleetAssignFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EngineOverviewFragmentSubcomponentImpl implements EngineOverviewFragmentSubcomponent {
    private EngineOverviewFragment injectEngineOverviewFragment(EngineOverviewFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EngineOverviewFragment fragment) {
      injectEngineOverviewFragment(fragment);
    }

    private EngineOverviewFragmentSubcomponentImpl(EngineOverviewFragment fragment) {}
  }

  private final class EngineOverviewFragmentSubcomponentFactory implements EngineOverviewFragmentSubcomponent.Factory {
    @Override
    public EngineOverviewFragmentSubcomponent create(EngineOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EngineOverviewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HistoryResultFragmentSubcomponentImpl implements HistoryResultFragmentSubcomponent {
    private HistoryResultFragment injectHistoryResultFragment(HistoryResultFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(HistoryResultFragment fragment) {
      injectHistoryResultFragment(fragment);
    }

    private HistoryResultFragmentSubcomponentImpl(HistoryResultFragment fragment) {}
  }

  private final class HistoryResultFragmentSubcomponentFactory implements HistoryResultFragmentSubcomponent.Factory {
    @Override
    public HistoryResultFragmentSubcomponent create(HistoryResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HistoryResultFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SecondAlarmTabFragmentSubcomponentImpl implements SecondAlarmTabFragmentSubcomponent {
    private SecondAlarmTabFragment injectSecondAlarmTabFragment(SecondAlarmTabFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(SecondAlarmTabFragment fragment) {
      injectSecondAlarmTabFragment(fragment);
    }

    private SecondAlarmTabFragmentSubcomponentImpl(SecondAlarmTabFragment fragment) {}
  }

  private final class SecondAlarmTabFragmentSubcomponentFactory implements SecondAlarmTabFragmentSubcomponent.Factory {
    @Override
    public SecondAlarmTabFragmentSubcomponent create(SecondAlarmTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SecondAlarmTabFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AlarmTabFragmentSubcomponentImpl implements AlarmTabFragmentSubcomponent {
    private AlarmTabFragment injectAlarmTabFragment(AlarmTabFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      it.zenvolio.propulse.ui.home.report.alarms.AlarmTabFragment_MembersInjector.injectRecentAlarmsViewModel(fragment, createSessionHelper());
      return fragment;
    }

    @Override
    public void inject(AlarmTabFragment fragment) {
      injectAlarmTabFragment(fragment);
    }

    private AlarmTabFragmentSubcomponentImpl(AlarmTabFragment fragment) {}
  }

  private final class AlarmTabFragmentSubcomponentFactory implements AlarmTabFragmentSubcomponent.Factory {
    @Override
    public AlarmTabFragmentSubcomponent create(AlarmTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AlarmTabFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FleetFuelFragmentSubcomponentImpl implements FleetFuelFragmentSubcomponent {
    private FleetFuelFragment injectFleetFuelFragment(FleetFuelFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(FleetFuelFragment fragment) {
      injectFleetFuelFragment(fragment);
    }

    private FleetFuelFragmentSubcomponentImpl(FleetFuelFragment fragment) {}
  }

  private final class FleetFuelFragmentSubcomponentFactory implements FleetFuelFragmentSubcomponent.Factory {
    @Override
    public FleetFuelFragmentSubcomponent create(FleetFuelFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FleetFuelFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EngineSummaryFragmentSubcomponentImpl implements EngineSummaryFragmentSubcomponent {
    private EngineSummaryFragment injectEngineSummaryFragment(EngineSummaryFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EngineSummaryFragment fragment) {
      injectEngineSummaryFragment(fragment);
    }

    private EngineSummaryFragmentSubcomponentImpl(EngineSummaryFragment fragment) {}
  }

  private final class EngineSummaryFragmentSubcomponentFactory implements EngineSummaryFragmentSubcomponent.Factory {
    @Override
    public EngineSummaryFragmentSubcomponent create(EngineSummaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EngineSummaryFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MachineResultFragmentSubcomponentImpl implements MachineResultFragmentSubcomponent {
    private MachineResultFragment injectMachineResultFragment(MachineResultFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(MachineResultFragment fragment) {
      injectMachineResultFragment(fragment);
    }

    private MachineResultFragmentSubcomponentImpl(MachineResultFragment fragment) {}
  }

  private final class MachineResultFragmentSubcomponentFactory implements MachineResultFragmentSubcomponent.Factory {
    @Override
    public MachineResultFragmentSubcomponent create(MachineResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MachineResultFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReportStep3FragmentSubcomponentImpl implements ReportStep3FragmentSubcomponent {
    private ReportStep3Fragment injectReportStep3Fragment(ReportStep3Fragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ReportStep3Fragment fragment) {
      injectReportStep3Fragment(fragment);
    }

    private ReportStep3FragmentSubcomponentImpl(ReportStep3Fragment fragment) {}
  }

  private final class ReportStep3FragmentSubcomponentFactory implements ReportStep3FragmentSubcomponent.Factory {
    @Override
    public ReportStep3FragmentSubcomponent create(ReportStep3Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportStep3FragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReportStep2FragmentSubcomponentImpl implements ReportStep2FragmentSubcomponent {
    private ReportStep2Fragment injectReportStep2Fragment(ReportStep2Fragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ReportStep2Fragment fragment) {
      injectReportStep2Fragment(fragment);
    }

    private ReportStep2FragmentSubcomponentImpl(ReportStep2Fragment fragment) {}
  }

  private final class ReportStep2FragmentSubcomponentFactory implements ReportStep2FragmentSubcomponent.Factory {
    @Override
    public ReportStep2FragmentSubcomponent create(ReportStep2Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportStep2FragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReportStep1FragmentSubcomponentImpl implements ReportStep1FragmentSubcomponent {
    private ReportStep1Fragment injectReportStep1Fragment(ReportStep1Fragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(ReportStep1Fragment fragment) {
      injectReportStep1Fragment(fragment);
    }

    private ReportStep1FragmentSubcomponentImpl(ReportStep1Fragment fragment) {}
  }

  private final class ReportStep1FragmentSubcomponentFactory implements ReportStep1FragmentSubcomponent.Factory {
    @Override
    public ReportStep1FragmentSubcomponent create(ReportStep1Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportStep1FragmentSubcomponentImpl(fragment);
    }
  }

  private final class RecentAlarmTabsFragmentSubcomponentImpl implements RecentAlarmTabsFragmentSubcomponent {
    private RecentAlarmTabsFragment injectRecentAlarmTabsFragment(RecentAlarmTabsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(RecentAlarmTabsFragment fragment) {
      injectRecentAlarmTabsFragment(fragment);
    }

    private RecentAlarmTabsFragmentSubcomponentImpl(RecentAlarmTabsFragment fragment) {}
  }

  private final class RecentAlarmTabsFragmentSubcomponentFactory implements RecentAlarmTabsFragmentSubcomponent.Factory {
    @Override
    public RecentAlarmTabsFragmentSubcomponent create(RecentAlarmTabsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecentAlarmTabsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EngineDetailsFragmentSubcomponentImpl implements EngineDetailsFragmentSubcomponent {
    private EngineDetailsFragment injectEngineDetailsFragment(EngineDetailsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(EngineDetailsFragment fragment) {
      injectEngineDetailsFragment(fragment);
    }

    private EngineDetailsFragmentSubcomponentImpl(EngineDetailsFragment fragment) {}
  }

  private final class EngineDetailsFragmentSubcomponentFactory implements EngineDetailsFragmentSubcomponent.Factory {
    @Override
    public EngineDetailsFragmentSubcomponent create(EngineDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EngineDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
    private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    private DashboardFragmentSubcomponentImpl(DashboardFragment fragment) {}
  }

  private final class DashboardFragmentSubcomponentFactory implements DashboardFragmentSubcomponent.Factory {
    @Override
    public DashboardFragmentSubcomponent create(DashboardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DashboardFragmentSubcomponentImpl(fragment);
    }
  }

  private final class WizardFragmentSubcomponentImpl implements WizardFragmentSubcomponent {
    private WizardFragment injectWizardFragment(WizardFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(WizardFragment fragment) {
      injectWizardFragment(fragment);
    }

    private WizardFragmentSubcomponentImpl(WizardFragment fragment) {}
  }

  private final class WizardFragmentSubcomponentFactory implements WizardFragmentSubcomponent.Factory {
    @Override
    public WizardFragmentSubcomponent create(WizardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WizardFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MapFragmentSubcomponentImpl implements MapFragmentSubcomponent {
    private MapFragment injectMapFragment(MapFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapFragmentSubcomponentImpl(MapFragment fragment) {}
  }

  private final class MapFragmentSubcomponentFactory implements MapFragmentSubcomponent.Factory {
    @Override
    public MapFragmentSubcomponent create(MapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragment injectHomeFragment(HomeFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment, createAndroidInjector());
      InjectableFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      BaseFragment_MembersInjector.injectTracker(fragment, trackerProvider.get());
      return fragment;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {}
  }

  private final class HomeFragmentSubcomponentFactory implements HomeFragmentSubcomponent.Factory {
    @Override
    public HomeFragmentSubcomponent create(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class InjectableDialogFragmentSubcomponentImpl implements InjectableDialogFragmentSubcomponent {
    private InjectableDialogFragment injectInjectableDialogFragment(InjectableDialogFragment fragment) {
      dagger.android.support.e_2.a(fragment, createAndroidInjector());
      InjectableDialogFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
      InjectableDialogFragment_MembersInjector.injectSchedulers(fragment, schedulerProvider.get());
      return fragment;
    }

    @Override
    public void inject(InjectableDialogFragment fragment) {
      injectInjectableDialogFragment(fragment);
    }

    private InjectableDialogFragmentSubcomponentImpl(InjectableDialogFragment fragment) {}
  }

  private final class InjectableDialogFragmentSubcomponentFactory implements InjectableDialogFragmentSubcomponent.Factory {
    @Override
    public InjectableDialogFragmentSubcomponent create(InjectableDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InjectableDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AssignNotificationGroupActivitySubcomponentImpl implements AssignNotificationGroupActivitySubcomponent {
    private AssignNotificationGroupActivity injectAssignNotificationGroupActivity(AssignNotificationGroupActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      it.zenvolio.propulse.ui.creategeofencename.AssignNotificationGroupActivity_MembersInjector.injectAdapter(activity,
          new it.zenvolio.propulse.ui.creategeofencename.NotificationGroupAdapter());
      return activity;
    }

    @Override
    public void inject(AssignNotificationGroupActivity activity) {
      injectAssignNotificationGroupActivity(activity);
    }

    private AssignNotificationGroupActivitySubcomponentImpl(AssignNotificationGroupActivity activity) {}
  }

  private final class AssignNotificationGroupActivitySubcomponentFactory implements AssignNotificationGroupActivitySubcomponent.Factory {
    @Override
    public AssignNotificationGroupActivitySubcomponent create(AssignNotificationGroupActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AssignNotificationGroupActivitySubcomponentImpl(activity);
    }
  }

  private final class ForgotPasswordResultActivitySubcomponentImpl implements ForgotPasswordResultActivitySubcomponent {
    private ForgotPasswordResultActivity injectForgotPasswordResultActivity(ForgotPasswordResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(ForgotPasswordResultActivity activity) {
      injectForgotPasswordResultActivity(activity);
    }

    private ForgotPasswordResultActivitySubcomponentImpl(ForgotPasswordResultActivity activity) {}
  }

  private final class ForgotPasswordResultActivitySubcomponentFactory implements ForgotPasswordResultActivitySubcomponent.Factory {
    @Override
    public ForgotPasswordResultActivitySubcomponent create(ForgotPasswordResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordResultActivitySubcomponentImpl(activity);
    }
  }

  private final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    private ForgotPasswordActivitySubcomponentImpl(ForgotPasswordActivity activity) {}
  }

  private final class ForgotPasswordActivitySubcomponentFactory implements ForgotPasswordActivitySubcomponent.Factory {
    @Override
    public ForgotPasswordActivitySubcomponent create(ForgotPasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class AssignEquipmentActivitySubcomponentImpl implements AssignEquipmentActivitySubcomponent {
    private AssignEquipmentActivity injectAssignEquipmentActivity(AssignEquipmentActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(AssignEquipmentActivity activity) {
      injectAssignEquipmentActivity(activity);
    }

    private AssignEquipmentActivitySubcomponentImpl(AssignEquipmentActivity activity) {}
  }

  private final class AssignEquipmentActivitySubcomponentFactory implements AssignEquipmentActivitySubcomponent.Factory {
    @Override
    public AssignEquipmentActivitySubcomponent create(AssignEquipmentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AssignEquipmentActivitySubcomponentImpl(activity);
    }
  }

  private final class CreateGeofenceNameActivitySubcomponentImpl implements CreateGeofenceNameActivitySubcomponent {
    private CreateGeofenceNameActivity injectCreateGeofenceNameActivity(CreateGeofenceNameActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      it.zenvolio.propulse.ui.creategeofencename.CreateGeofenceNameActivity_MembersInjector.injectAdapter(activity,
          new it.zenvolio.propulse.ui.creategeofencename.GeofenceNameAdapter());
      return activity;
    }

    @Override
    public void inject(CreateGeofenceNameActivity activity) {
      injectCreateGeofenceNameActivity(activity);
    }

    private CreateGeofenceNameActivitySubcomponentImpl(CreateGeofenceNameActivity activity) {}
  }

  private final class CreateGeofenceNameActivitySubcomponentFactory implements CreateGeofenceNameActivitySubcomponent.Factory {
    @Override
    public CreateGeofenceNameActivitySubcomponent create(CreateGeofenceNameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateGeofenceNameActivitySubcomponentImpl(activity);
    }
  }

  private final class CreateGeofenceActivitySubcomponentImpl implements CreateGeofenceActivitySubcomponent {
    private CreateGeofenceActivity injectCreateGeofenceActivity(CreateGeofenceActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(CreateGeofenceActivity activity) {
      injectCreateGeofenceActivity(activity);
    }

    private CreateGeofenceActivitySubcomponentImpl(CreateGeofenceActivity activity) {}
  }

  private final class CreateGeofenceActivitySubcomponentFactory implements CreateGeofenceActivitySubcomponent.Factory {
    @Override
    public CreateGeofenceActivitySubcomponent create(CreateGeofenceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateGeofenceActivitySubcomponentImpl(activity);
    }
  }

  private final class GeofenceListActivitySubcomponentImpl implements GeofenceListActivitySubcomponent {
    private GeofenceListActivity injectGeofenceListActivity(GeofenceListActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(GeofenceListActivity activity) {
      injectGeofenceListActivity(activity);
    }

    private GeofenceListActivitySubcomponentImpl(GeofenceListActivity activity) {}
  }

  private final class GeofenceListActivitySubcomponentFactory implements GeofenceListActivitySubcomponent.Factory {
    @Override
    public GeofenceListActivitySubcomponent create(GeofenceListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GeofenceListActivitySubcomponentImpl(activity);
    }
  }

  private final class FleetDetailActivitySubcomponentImpl implements FleetDetailActivitySubcomponent {
    private FleetDetailActivity injectFleetDetailActivity(FleetDetailActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(FleetDetailActivity activity) {
      injectFleetDetailActivity(activity);
    }

    private FleetDetailActivitySubcomponentImpl(FleetDetailActivity activity) {}
  }

  private final class FleetDetailActivitySubcomponentFactory implements FleetDetailActivitySubcomponent.Factory {
    @Override
    public FleetDetailActivitySubcomponent create(FleetDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FleetDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class FleetListActivitySubcomponentImpl implements FleetListActivitySubcomponent {
    private FleetListActivity injectFleetListActivity(FleetListActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(FleetListActivity activity) {
      injectFleetListActivity(activity);
    }

    private FleetListActivitySubcomponentImpl(FleetListActivity activity) {}
  }

  private final class FleetListActivitySubcomponentFactory implements FleetListActivitySubcomponent.Factory {
    @Override
    public FleetListActivitySubcomponent create(FleetListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FleetListActivitySubcomponentImpl(activity);
    }
  }

  private final class AlarmTypesActivitySubcomponentImpl implements AlarmTypesActivitySubcomponent {
    private AlarmTypesActivity injectAlarmTypesActivity(AlarmTypesActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(AlarmTypesActivity activity) {
      injectAlarmTypesActivity(activity);
    }

    private AlarmTypesActivitySubcomponentImpl(AlarmTypesActivity activity) {}
  }

  private final class AlarmTypesActivitySubcomponentFactory implements AlarmTypesActivitySubcomponent.Factory {
    @Override
    public AlarmTypesActivitySubcomponent create(AlarmTypesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlarmTypesActivitySubcomponentImpl(activity);
    }
  }

  private final class AlarmResultActivitySubcomponentImpl implements AlarmResultActivitySubcomponent {
    private AlarmResultActivity injectAlarmResultActivity(AlarmResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      it.zenvolio.propulse.ui.home.report.alarms.AlarmResultActivity_MembersInjector.injectRecentAlarmsViewModel(activity, createSessionHelper());
      return activity;
    }

    @Override
    public void inject(AlarmResultActivity activity) {
      injectAlarmResultActivity(activity);
    }

    private AlarmResultActivitySubcomponentImpl(AlarmResultActivity activity) {}
  }

  private final class AlarmResultActivitySubcomponentFactory implements AlarmResultActivitySubcomponent.Factory {
    @Override
    public AlarmResultActivitySubcomponent create(AlarmResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlarmResultActivitySubcomponentImpl(activity);
    }
  }

  private final class FuelConsumptionResultActivitySubcomponentImpl implements FuelConsumptionResultActivitySubcomponent {
    private FuelConsumptionResultActivity injectFuelConsumptionResultActivity(FuelConsumptionResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(FuelConsumptionResultActivity activity) {
      injectFuelConsumptionResultActivity(activity);
    }

    private FuelConsumptionResultActivitySubcomponentImpl(FuelConsumptionResultActivity activity) {}
  }

  private final class FuelConsumptionResultActivitySubcomponentFactory implements FuelConsumptionResultActivitySubcomponent.Factory {
    @Override
    public FuelConsumptionResultActivitySubcomponent create(FuelConsumptionResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FuelConsumptionResultActivitySubcomponentImpl(activity);
    }
  }

  private final class EngineSummaryDetailsActivitySubcomponentImpl implements EngineSummaryDetailsActivitySubcomponent {
    private EngineSummaryDetailsActivity injectEngineSummaryDetailsActivity(EngineSummaryDetailsActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EngineSummaryDetailsActivity activity) {
      injectEngineSummaryDetailsActivity(activity);
    }

    private EngineSummaryDetailsActivitySubcomponentImpl(EngineSummaryDetailsActivity activity) {}
  }

  private final class EngineSummaryDetailsActivitySubcomponentFactory implements EngineSummaryDetailsActivitySubcomponent.Factory {
    @Override
    public EngineSummaryDetailsActivitySubcomponent create(EngineSummaryDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EngineSummaryDetailsActivitySubcomponentImpl(activity);
    }
  }

  private final class FuelConsumptionActivitySubcomponentImpl implements FuelConsumptionActivitySubcomponent {
    private FuelConsumptionActivity injectFuelConsumptionActivity(FuelConsumptionActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(FuelConsumptionActivity activity) {
      injectFuelConsumptionActivity(activity);
    }

    private FuelConsumptionActivitySubcomponentImpl(FuelConsumptionActivity activity) {}
  }

  private final class FuelConsumptionActivitySubcomponentFactory implements FuelConsumptionActivitySubcomponent.Factory {
    @Override
    public FuelConsumptionActivitySubcomponent create(FuelConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FuelConsumptionActivitySubcomponentImpl(activity);
    }
  }

  private final class MachineResultActivitySubcomponentImpl implements MachineResultActivitySubcomponent {
    private MachineResultActivity injectMachineResultActivity(MachineResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(MachineResultActivity activity) {
      injectMachineResultActivity(activity);
    }

    private MachineResultActivitySubcomponentImpl(MachineResultActivity activity) {}
  }

  private final class MachineResultActivitySubcomponentFactory implements MachineResultActivitySubcomponent.Factory {
    @Override
    public MachineResultActivitySubcomponent create(MachineResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MachineResultActivitySubcomponentImpl(activity);
    }
  }

  private final class MachineActivitySubcomponentImpl implements MachineActivitySubcomponent {
    private MachineActivity injectMachineActivity(MachineActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(MachineActivity activity) {
      injectMachineActivity(activity);
    }

    private MachineActivitySubcomponentImpl(MachineActivity activity) {}
  }

  private final class MachineActivitySubcomponentFactory implements MachineActivitySubcomponent.Factory {
    @Override
    public MachineActivitySubcomponent create(MachineActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MachineActivitySubcomponentImpl(activity);
    }
  }

  private final class AlarmActivitySubcomponentImpl implements AlarmActivitySubcomponent {
    private AlarmActivity injectAlarmActivity(AlarmActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(AlarmActivity activity) {
      injectAlarmActivity(activity);
    }

    private AlarmActivitySubcomponentImpl(AlarmActivity activity) {}
  }

  private final class AlarmActivitySubcomponentFactory implements AlarmActivitySubcomponent.Factory {
    @Override
    public AlarmActivitySubcomponent create(AlarmActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlarmActivitySubcomponentImpl(activity);
    }
  }

  private final class GroupEquipmentActivitySubcomponentImpl implements GroupEquipmentActivitySubcomponent {
    private GroupEquipmentActivity injectGroupEquipmentActivity(GroupEquipmentActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(GroupEquipmentActivity activity) {
      injectGroupEquipmentActivity(activity);
    }

    private GroupEquipmentActivitySubcomponentImpl(GroupEquipmentActivity activity) {}
  }

  private final class GroupEquipmentActivitySubcomponentFactory implements GroupEquipmentActivitySubcomponent.Factory {
    @Override
    public GroupEquipmentActivitySubcomponent create(GroupEquipmentActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupEquipmentActivitySubcomponentImpl(activity);
    }
  }

  private final class EngineOverviewDateSelectionActivitySubcomponentImpl implements EngineOverviewDateSelectionActivitySubcomponent {
    private EngineOverviewDateSelectionActivity injectEngineOverviewDateSelectionActivity(EngineOverviewDateSelectionActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EngineOverviewDateSelectionActivity activity) {
      injectEngineOverviewDateSelectionActivity(activity);
    }

    private EngineOverviewDateSelectionActivitySubcomponentImpl(EngineOverviewDateSelectionActivity activity) {}
  }

  private final class EngineOverviewDateSelectionActivitySubcomponentFactory implements EngineOverviewDateSelectionActivitySubcomponent.Factory {
    @Override
    public EngineOverviewDateSelectionActivitySubcomponent create(EngineOverviewDateSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EngineOverviewDateSelectionActivitySubcomponentImpl(activity);
    }
  }

  private final class EngineResultActivitySubcomponentImpl implements EngineResultActivitySubcomponent {
    private EngineResultActivity injectEngineResultActivity(EngineResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EngineResultActivity activity) {
      injectEngineResultActivity(activity);
    }

    private EngineResultActivitySubcomponentImpl(EngineResultActivity activity) {}
  }

  private final class EngineResultActivitySubcomponentFactory implements EngineResultActivitySubcomponent.Factory {
    @Override
    public EngineResultActivitySubcomponent create(EngineResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EngineResultActivitySubcomponentImpl(activity);
    }
  }

  private final class HistoryActivitySubcomponentImpl implements HistoryActivitySubcomponent {
    private HistoryActivity injectHistoryActivity(HistoryActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(HistoryActivity activity) {
      injectHistoryActivity(activity);
    }

    private HistoryActivitySubcomponentImpl(HistoryActivity activity) {}
  }

  private final class HistoryActivitySubcomponentFactory implements HistoryActivitySubcomponent.Factory {
    @Override
    public HistoryActivitySubcomponent create(HistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryActivitySubcomponentImpl(activity);
    }
  }

  private final class EngineActivitySubcomponentImpl implements EngineActivitySubcomponent {
    private EngineActivity injectEngineActivity(EngineActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EngineActivity activity) {
      injectEngineActivity(activity);
    }

    private EngineActivitySubcomponentImpl(EngineActivity activity) {}
  }

  private final class EngineActivitySubcomponentFactory implements EngineActivitySubcomponent.Factory {
    @Override
    public EngineActivitySubcomponent create(EngineActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EngineActivitySubcomponentImpl(activity);
    }
  }

  private final class EquipmentStatusResultActivitySubcomponentImpl implements EquipmentStatusResultActivitySubcomponent {
    private EquipmentStatusResultActivity injectEquipmentStatusResultActivity(EquipmentStatusResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EquipmentStatusResultActivity activity) {
      injectEquipmentStatusResultActivity(activity);
    }

    private EquipmentStatusResultActivitySubcomponentImpl(EquipmentStatusResultActivity activity) {}
  }

  private final class EquipmentStatusResultActivitySubcomponentFactory implements EquipmentStatusResultActivitySubcomponent.Factory {
    @Override
    public EquipmentStatusResultActivitySubcomponent create(EquipmentStatusResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EquipmentStatusResultActivitySubcomponentImpl(activity);
    }
  }

  private final class EquipmentStatusActivitySubcomponentImpl implements EquipmentStatusActivitySubcomponent {
    private EquipmentStatusActivity injectEquipmentStatusActivity(EquipmentStatusActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EquipmentStatusActivity activity) {
      injectEquipmentStatusActivity(activity);
    }

    private EquipmentStatusActivitySubcomponentImpl(EquipmentStatusActivity activity) {}
  }

  private final class EquipmentStatusActivitySubcomponentFactory implements EquipmentStatusActivitySubcomponent.Factory {
    @Override
    public EquipmentStatusActivitySubcomponent create(EquipmentStatusActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EquipmentStatusActivitySubcomponentImpl(activity);
    }
  }

  private final class SelectNotificationsActivitySubcomponentImpl implements SelectNotificationsActivitySubcomponent {
    private SelectNotificationsActivity injectSelectNotificationsActivity(SelectNotificationsActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(SelectNotificationsActivity activity) {
      injectSelectNotificationsActivity(activity);
    }

    private SelectNotificationsActivitySubcomponentImpl(SelectNotificationsActivity activity) {}
  }

  private final class SelectNotificationsActivitySubcomponentFactory implements SelectNotificationsActivitySubcomponent.Factory {
    @Override
    public SelectNotificationsActivitySubcomponent create(SelectNotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelectNotificationsActivitySubcomponentImpl(activity);
    }
  }

  private final class ListNotificationsActivitySubcomponentImpl implements ListNotificationsActivitySubcomponent {
    private ListNotificationsActivity injectListNotificationsActivity(ListNotificationsActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(ListNotificationsActivity activity) {
      injectListNotificationsActivity(activity);
    }

    private ListNotificationsActivitySubcomponentImpl(ListNotificationsActivity activity) {}
  }

  private final class ListNotificationsActivitySubcomponentFactory implements ListNotificationsActivitySubcomponent.Factory {
    @Override
    public ListNotificationsActivitySubcomponent create(ListNotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ListNotificationsActivitySubcomponentImpl(activity);
    }
  }

  private final class EnableNotificationsActivitySubcomponentImpl implements EnableNotificationsActivitySubcomponent {
    private EnableNotificationsActivity injectEnableNotificationsActivity(EnableNotificationsActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(EnableNotificationsActivity activity) {
      injectEnableNotificationsActivity(activity);
    }

    private EnableNotificationsActivitySubcomponentImpl(EnableNotificationsActivity activity) {}
  }

  private final class EnableNotificationsActivitySubcomponentFactory implements EnableNotificationsActivitySubcomponent.Factory {
    @Override
    public EnableNotificationsActivitySubcomponent create(EnableNotificationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EnableNotificationsActivitySubcomponentImpl(activity);
    }
  }

  private final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivity activity) {}
  }

  private final class ChangePasswordActivitySubcomponentFactory implements ChangePasswordActivitySubcomponent.Factory {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  private final class HistoryResultActivitySubcomponentImpl implements HistoryResultActivitySubcomponent {
    private HistoryResultActivity injectHistoryResultActivity(HistoryResultActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(HistoryResultActivity activity) {
      injectHistoryResultActivity(activity);
    }

    private HistoryResultActivitySubcomponentImpl(HistoryResultActivity activity) {}
  }

  private final class HistoryResultActivitySubcomponentFactory implements HistoryResultActivitySubcomponent.Factory {
    @Override
    public HistoryResultActivitySubcomponent create(HistoryResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryResultActivitySubcomponentImpl(activity);
    }
  }

  private final class UserInfoActivitySubcomponentImpl implements UserInfoActivitySubcomponent {
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(UserInfoActivity activity) {
      injectUserInfoActivity(activity);
    }

    private UserInfoActivitySubcomponentImpl(UserInfoActivity activity) {}
  }

  private final class UserInfoActivitySubcomponentFactory implements UserInfoActivitySubcomponent.Factory {
    @Override
    public UserInfoActivitySubcomponent create(UserInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private Provider<HomeFragment> homeFragmentProvider;

    private void initialize(HomeActivity activity) {
      homeFragmentProvider = it.zenvolio.propulse.ui.home.HomeFragment_Factory.create(
          dispatchingAndroidInjectorProvider, viewModelFactoryProvider, schedulerProvider, trackerProvider);
    }

    private HomeActivity injectHomeActivity(HomeActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      it.zenvolio.propulse.ui.home.HomeActivity_MembersInjector.injectHomeFragment(activity, DoubleCheck.lazy(homeFragmentProvider));
      return activity;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }
  }

  private final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Factory {
    @Override
    public HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivity injectLoginActivity(LoginActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivitySubcomponentImpl(LoginActivity activity) {}
  }

  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivity injectSplashActivity(SplashActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createAndroidInjector());
      InjectableActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
      InjectableActivity_MembersInjector.injectSchedulers(activity, schedulerProvider.get());
      BaseActivity_MembersInjector.injectTracker(activity, trackerProvider.get());
      return activity;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivitySubcomponentImpl(SplashActivity activity) {}
  }

  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private static final class ComponentBuilder implements AppComponent.Builder {
    private Application application;

    private NetworkModule networkModule;

    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    public ComponentBuilder setApplication(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(networkModule, new BindingModule(), new ContextModule(), application);
    }
  }
}
