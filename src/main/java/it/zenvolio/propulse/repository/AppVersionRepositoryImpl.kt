package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.Config

class AppVersionRepositoryImpl(
    private val mRemoteDataSource: RemoteDataSource
) : BaseRepository(), AppVersionRepository {

    override fun getAppVersion(): Observable<Config> {
        // Concurrent calls share one pending remote request under the fixed tag APP_VERSION.
        return executeOrRestoreRequest("APP_VERSION", mRemoteDataSource.getAppVersion())
    }

}
