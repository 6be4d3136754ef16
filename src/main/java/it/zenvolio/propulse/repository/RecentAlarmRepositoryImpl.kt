/*
 * Serves AccountRepository's recent-alarm lookup by passing the access token to the remote source;
 * it keeps no state between calls.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.RecentAlarm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentAlarmRepositoryImpl @Inject constructor(private val remoteDataSource: RemoteDataSource): BaseRepository(), AccountRepository {

    /**
     * Error and restore handling comes from BaseRepository, not from this class.
     */
    override fun getRecentAlarms(accessToken: String): Observable<List<RecentAlarm>> {
        // The remote call goes through executeOrRestoreRequest under the GET_RECENT_ALARM_LIST tag.
        return executeOrRestoreRequest( "GET_RECENT_ALARM_LIST",
                remoteDataSource.getRecentAlarms(accessToken))
    }

}
