/*
 * Contract for the user session and account: logging in and out, reading the current login, user
 * and access token, editing the user and password, and fetching measurement, language and timezone
 * lists. Every result comes back as an Observable.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.User

interface UserService {
    fun login(username: String, password: String): Observable<Login>

    fun getCurrentLogin(): Observable<Login>

    /**
     * All seventeen values are positional, and many share the String or Int type, so swapped
     * arguments still compile; the access token comes last.
     */
    fun updateUser(name: String,
                   surname: String,
                   userId: String,
                   companyName: String,
                   email: String,
                   isExternal: Boolean,
                   isMultipleDealer: Boolean,
                   languageId: Int,
                   login: String,
                   presetId: Int,
                   companyId: String,
                   groupId: Int,
                   isLoggedUser: Boolean,
                   isVisibleInNotification: Boolean,
                   mobilePhone: String,
                   officePhone: String,
                   accessToken: String): Observable<User>

    fun recoverPassword(username: String, email: String): Observable<Boolean>

    fun getUser(): Observable<User>

    fun logout(): Observable<Boolean>

    /**
     * The result is typed Any, so callers cannot rely on the shape of the emitted value.
     */
    fun changePassword(accessToken: String, newPassword: String, oldPassword: String): Observable<Any>

    fun getMeasurements(accessToken: String): Observable<List<Measurement>>

    fun getAccessToken(): Observable<String>

    fun removeSession(authToken: String): Observable<Boolean>

    fun isLoggedIn(): Observable<Boolean>

    fun getLanguages(accessToken: String): Observable<List<Language>>

    fun getTimezone(accessToken: String): Observable<String>
}
