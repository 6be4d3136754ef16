/*
 * Keeps the session, the geofence ids, the map-permission flag and the messaging token in one
 * SharedPreferences file, each under its own key. Most methods wrap their work in
 * Observable.fromCallable, so nothing is read or written until subscription, and each subscription
 * reads again. setLoggedOut and saveToken write at once with apply.
 */
package it.zenvolio.propulse.data.source

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.entity.Login
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the values in the shared preferences; objects are stored as Gson JSON.
 */
@Singleton
class PreferencesDataSourceImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : PreferencesDataSource {

    override fun getLogin(): Observable<Login> = Observable.fromCallable {
        // A missing key, or stored JSON that Gson reads as null, falls back to the not-logged
        // login.
        sharedPreferences.getString(KEY_LOGIN, null)?.let { gson.fromJson(it, Login::class.java) }
            ?: Login.createNotLogged()
    }

    override fun saveLogin(login: Login): Observable<Boolean> = Observable.fromCallable {
        // commit blocks until the write is done, and its Boolean is what the Observable emits.
        sharedPreferences.edit().putString(KEY_LOGIN, gson.toJson(login)).commit()
    }

    /**
     * The messaging token and the map-permission flag belong to the device, not to the session,
     * so they are kept.
     */
    override fun clear(): Observable<Boolean> = Observable.fromCallable {
        sharedPreferences.edit().remove(KEY_LOGIN).remove(KEY_GEOFENCE_IDS).commit()
    }

    override fun setLoggedOut() {
        // apply changes the in-memory values at once and writes to disk later, so a read right
        // after already sees the login gone.
        sharedPreferences.edit().remove(KEY_LOGIN).apply()
    }

    /**
     * The token is not used; Observable.just reads the default zone when this method is called,
     * not on subscription.
     */
    override fun getTimezone(token: String): Observable<String> = Observable.just(TimeZone.getDefault().id)

    override fun getStoredGeofenceIds(): Observable<List<String>> = Observable.fromCallable {
        // The TypeToken keeps the List<String> element type that erasure would lose; a missing key
        // emits an empty list.
        sharedPreferences.getString(KEY_GEOFENCE_IDS, null)
            ?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
            ?: emptyList()
    }

    override fun storeGeofenceIds(ids: List<String>): Observable<List<String>> = Observable.fromCallable {
        // The commit result is dropped, so the ids are emitted whether or not the write succeeded.
        sharedPreferences.edit().putString(KEY_GEOFENCE_IDS, gson.toJson(ids)).commit()
        ids
    }

    override fun setMapPermissionRequested(value: Boolean): Observable<Boolean> = Observable.fromCallable {
        sharedPreferences.edit().putBoolean(KEY_MAP_PERMISSION_REQUESTED, value).commit()
        value
    }

    override fun isMapPermissionRequested(): Observable<Boolean> = Observable.fromCallable {
        sharedPreferences.getBoolean(KEY_MAP_PERMISSION_REQUESTED, false)
    }

    override fun getClientId(): Observable<String> = Observable.fromCallable {
        sharedPreferences.getString(KEY_TOKEN, null) ?: ""
    }

    override fun saveToken(token: String) {
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * These strings are the stored layout; renaming one leaves values saved under the old name
     * unread.
     */
    companion object {
        private const val KEY_LOGIN = "login"
        private const val KEY_GEOFENCE_IDS = "geofence_ids"
        private const val KEY_MAP_PERMISSION_REQUESTED = "map_permission_requested"
        private const val KEY_TOKEN = "messaging_token"
    }
}
