package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.RecentAlarm

/**
 * The alarms received by the account in the last days.
 */
interface AccountRepository {
    fun getRecentAlarms(accessToken: String): Observable<List<RecentAlarm>>
}
