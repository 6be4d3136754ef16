package it.zenvolio.propulse.datasource

import io.reactivex.Observable
import it.zenvolio.propulse.entity.Login

/**
 * Values kept on the device: the session, the stored geofence ids, the map-permission flag and the
 * messaging token.
 */
interface PreferencesDataSource {

    /**
     * Emits the stored login, or a not-logged one when there is none.
     */
    fun getLogin(): Observable<Login>

    fun saveLogin(login: Login): Observable<Boolean>

    /**
     * Removes every stored session value.
     */
    fun clear(): Observable<Boolean>

    /**
     * Drops the stored login at once.
     */
    fun setLoggedOut()

    fun getTimezone(token: String): Observable<String>

    fun getStoredGeofenceIds(): Observable<List<String>>

    fun storeGeofenceIds(ids: List<String>): Observable<List<String>>

    /**
     * Stores whether the map permission was requested.
     */
    fun setMapPermissionRequested(value: Boolean): Observable<Boolean>

    fun isMapPermissionRequested(): Observable<Boolean>

    /**
     * The id this device is reached at for push messages: the stored messaging token, empty
     * until one is saved.
     */
    fun getClientId(): Observable<String>

    /**
     * Stores the messaging token at once.
     */
    fun saveToken(token: String)
}
