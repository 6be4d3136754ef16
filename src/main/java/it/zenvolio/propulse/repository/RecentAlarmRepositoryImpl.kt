package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.RecentAlarm

/**
 * Recent alarms come only from the remote source, and nothing is cached here.
 */
class RecentAlarmRepositoryImpl(private val remoteDataSource: RemoteDataSource): BaseRepository(), AccountRepository {

    override fun getRecentAlarms(accessToken: String): Observable<List<RecentAlarm>> {
        // The remote call goes through wrapRequest under the GET_RECENT_ALARM_LIST tag.
        val result = wrapRequest( "GET_RECENT_ALARM_LIST",
                remoteDataSource.getRecentAlarms(accessToken))
        return result
    }

}
