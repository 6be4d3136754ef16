/*
 * Handles session and user data: remote calls for login, user, measurements and languages, with
 * the Login kept in preferences. login() runs the shared request, then saves each emitted Login
 * through updateLoginInPrefs before passing it on. getAccessToken, getUser, isLoggedIn and logout
 * all start from the Login that getCurrentLogin reads from preferences, so they rely on one saved
 * by an earlier login(). removeSession ends the session on the server and clears preferences at
 * the same time.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.User
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implements UserService over the remote and preferences sources. Login, user update, password
 * change and password recovery go through executeOrRestoreRequest, so concurrent calls with the
 * same tag share one request.
 */
@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val mRemoteDataSource: RemoteDataSource,
    private val mPreferencesDataSource: PreferencesDataSource
) : BaseRepository(), UserService {

    /**
     * Holds the last Login emitted by the shared login request; login() sets it and removeSession
     * resets it to null on every event.
     */
    private var login: Login? = null

    override fun login(username: String, password: String): Observable<Login> {
        // Only the remote call is shared under LOGIN; the compose sits outside it, so each
        // subscriber saves the Login to preferences itself. If LOGIN is already pending, this
        // call's upstream with its doOnNext is discarded, and the first request's doOnNext runs
        // instead.
        return executeOrRestoreRequest("LOGIN", mRemoteDataSource.login(username, password).doOnNext { login = it })
            .compose(updateLoginInPrefs())
    }

    override fun getCurrentLogin(): Observable<Login> {
        return mPreferencesDataSource.getLogin()
    }

    override fun getAccessToken(): Observable<String> {
        // Emits the bearer of the stored Login without a network call.
        return getCurrentLogin().map(Login::bearer)
    }

    override fun getMeasurements(accessToken: String): Observable<List<Measurement>> {
        // Not shared: each call subscribes its own request, and only the error mapping applies.
        return mRemoteDataSource.getMeasurements(accessToken).withApiErrors()
    }

    override fun getTimezone(token: String): Observable<String> {
        return mPreferencesDataSource.getTimezone(token)
    }

    override fun getLanguages(accessToken: String): Observable<List<Language>> {
        return mRemoteDataSource.getLanguages(accessToken).withApiErrors()
    }

    override fun getUser(): Observable<User> {
        // withApiErrors wraps the whole chain, so a failure reading preferences also passes
        // through the mapping, unchanged unless it is an HttpException or IOException.
        return getCurrentLogin().flatMap {
            mRemoteDataSource.getUser(it.userId, it.bearer)
        }.withApiErrors()
    }

    override fun updateUser(
        name: String,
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
        accessToken: String
    ): Observable<User> {
        // CHANGE_INFO is a fixed tag, so an update with other values while one is pending gets the
        // pending result. The remote call takes userId first, ahead of name and surname, which
        // differs from this method's parameter order.
        return executeOrRestoreRequest(
            "CHANGE_INFO",
            mRemoteDataSource.updateUser(
                userId, name, surname, companyName,
                email, isExternal, isMultipleDealer, languageId, login, presetId,
                companyId, groupId, isLoggedUser, isVisibleInNotification, mobilePhone, officePhone, accessToken
            )
        )
    }

    override fun changePassword(
        accessToken: String,
        newPassword: String,
        oldPassword: String
    ): Observable<Any> {
        return executeOrRestoreRequest("CHANGE_PASSWORD", mRemoteDataSource.changePassword(accessToken, newPassword, oldPassword))
    }

    override fun recoverPassword(username: String, email: String): Observable<Boolean> {
        // The timestamp makes nearly every tag unique, so password recoveries are rarely shared.
        // Only calls in the same millisecond share one.
        return executeOrRestoreRequest("FORGOT_PASSWORD ${System.currentTimeMillis()}", mRemoteDataSource.forgotPassword(username, email))
    }

    override fun isLoggedIn(): Observable<Boolean> {
        // Reads the stored session and leaves it as it is
        return getCurrentLogin().map(Login::isValid)
    }

    override fun logout(): Observable<Boolean> {
        // Only tells the server; the stored Login and preferences stay until removeSession. Errors
        // here skip the withApiErrors mapping.
        return getAccessToken().flatMap { mRemoteDataSource.logout(it) }
    }

    override fun removeSession(accessToken: String): Observable<Boolean> {
        // zip subscribes to both sources, so the clear does not wait for the server. It emits
        // logout && clear, so server true and clear false gives false, and it fails if either
        // source fails.
        return Observable.zip(
            mRemoteDataSource.logout(accessToken),
            mPreferencesDataSource.clear(),
            BiFunction { logout: Boolean, clear: Boolean -> logout && clear })
            .doOnEach { login = null }
    }

    /**
     * Saves each Login in order via concatMap and re-emits it once for each item the save emits. A
     * save that completes empty drops the Login, and a save error ends the stream.
     */
    fun updateLoginInPrefs(): ObservableTransformer<Login, Login> {
        return ObservableTransformer<Login, Login> { upstream ->
            upstream.concatMap { login ->
                mPreferencesDataSource.saveLogin(login)
                    .map { login }
            }
        }
    }
}
