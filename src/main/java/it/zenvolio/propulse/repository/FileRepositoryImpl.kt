/*
 * Runs the remote download under the fixed tag DOWNLOAD_FILE, so a download for another tenant
 * started while one is pending receives that pending result.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileRepositoryImpl @Inject constructor(
    private val mRemoteDataSource: RemoteDataSource
) : BaseRepository(), FileRepository {

    override fun downloadFile(tenant: String, accessToken: String): Observable<Boolean> {
        return executeOrRestoreRequest("DOWNLOAD_FILE", mRemoteDataSource.downloadFile(tenant, accessToken))
    }

}
