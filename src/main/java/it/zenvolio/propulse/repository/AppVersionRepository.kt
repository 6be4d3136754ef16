/*
 * Contract for fetching the app's configuration as an RxJava stream.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.Config

interface AppVersionRepository {
    fun getAppVersion(): Observable<Config>
}
