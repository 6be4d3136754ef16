/*
 * Fetches the configuration from the remote source under the fixed tag APP_VERSION, so overlapping
 * calls reuse one cached request and server failures arrive as the app's exceptions.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.Config
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppVersionRepositoryImpl @Inject constructor(
    private val mRemoteDataSource: RemoteDataSource
) : BaseRepository(), AppVersionRepository {

    override fun getAppVersion(): Observable<Config> {
        return executeOrRestoreRequest("APP_VERSION", mRemoteDataSource.getConfig())
    }

}
