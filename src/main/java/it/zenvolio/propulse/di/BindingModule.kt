/*
 * Maps repository, service and data-source interfaces to implementation classes, so code that
 * injects an interface receives the implementation. Each method is an identity @Provides that
 * returns its argument. Dagger constructs that argument itself, so every implementation needs an
 * injectable constructor or its own binding. None of these methods declares a scope, so whether an
 * instance is shared depends on how the implementation class is scoped.
 */
package it.zenvolio.propulse.di

import dagger.Module
import dagger.Provides

import it.zenvolio.propulse.data.source.PreferencesDataSourceImpl
import it.zenvolio.propulse.repository.AccountRepository
import it.zenvolio.propulse.repository.AppVersionRepository
import it.zenvolio.propulse.repository.AppVersionRepositoryImpl
import it.zenvolio.propulse.repository.AuthRepositoryImpl
import it.zenvolio.propulse.repository.EquipmentRepository
import it.zenvolio.propulse.repository.EquipmentRepositoryImpl
import it.zenvolio.propulse.repository.FileRepository
import it.zenvolio.propulse.repository.FileRepositoryImpl
import it.zenvolio.propulse.repository.FleetRepository
import it.zenvolio.propulse.repository.FleetRepositoryImpl
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.GeofenceRepositoryImpl
import it.zenvolio.propulse.repository.HomeRepository
import it.zenvolio.propulse.repository.HomeRepositoryImpl
import it.zenvolio.propulse.repository.NotificationRepositoryImpl
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.repository.RecentAlarmRepositoryImpl
import it.zenvolio.propulse.repository.ReportRepository
import it.zenvolio.propulse.repository.ReportRepositoryImpl
import it.zenvolio.propulse.repository.UserService
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.datasource.RemoteDataSource

@Module
open class BindingModule {

    @Provides
    fun bindAppVersionRepository(r: AppVersionRepositoryImpl): AppVersionRepository = r
    @Provides
    fun bindEquipmentRepository(r: EquipmentRepositoryImpl): EquipmentRepository = r

    @Provides
    fun bindFileRepository(r: FileRepositoryImpl): FileRepository = r

    @Provides
    fun bindFleetRepository(r: FleetRepositoryImpl): FleetRepository = r

    @Provides
    fun bindGeofenceRepository(r: GeofenceRepositoryImpl): GeofenceRepository = r

    /**
     * NotificationRepository consumers receive the NotificationRepositoryImpl instance.
     */
    @Provides
    fun bindNotificationRepository(r: NotificationRepositoryImpl): NotificationRepository = r

    /**
     * NetworkModule injects PreferencesDataSourceImpl directly, so both the interface and the
     * concrete type are requested from the graph.
     */
    @Provides
    fun bindPreferencesSource(ds: PreferencesDataSourceImpl): PreferencesDataSource = ds

    /**
     * Consumers of AccountRepository receive the RecentAlarmRepositoryImpl instance.
     */
    @Provides
    fun bindAccountRepository(r: RecentAlarmRepositoryImpl): AccountRepository = r

    /**
     * Two types share the name RemoteDataSource: the argument is the class in the
     * repository.remote package, and the result is the datasource interface imported above.
     */
    @Provides
    fun bindDataSource(ds: it.zenvolio.propulse.repository.remote.RemoteDataSource): RemoteDataSource = ds

    @Provides
    fun bindReportRepository(r: ReportRepositoryImpl): ReportRepository = r

    /**
     * UserService consumers receive the AuthRepositoryImpl instance.
     */
    @Provides
    fun bindUserService(r: AuthRepositoryImpl): UserService = r

    @Provides
    fun bindHomeRepository(r: HomeRepositoryImpl): HomeRepository = r

}
