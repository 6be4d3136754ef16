/*
 * Gives repositories per-tag request sharing and maps Retrofit and I/O failures to the app's
 * exceptions. The tag map belongs to each instance, so tags are shared only within one repository.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.exceptions.ApiException
import it.zenvolio.propulse.exceptions.NetworkException
import retrofit2.HttpException
import java.io.IOException

abstract class BaseRepository {
    /**
     * An entry leaves the map when any subscriber of it sees completion or error; the next call
     * with that tag then starts a new request.
     */
    private val pendingRequests = hashMapOf<String, Observable<Any>>()
    private val className = this::class.java.simpleName

    // Shares one cached request per tag until it terminates
    @Suppress("UNCHECKED_CAST")
    protected fun <E> executeOrRestoreRequest(tag: String, upstream: Observable<E>): Observable<E> {
        if (!pendingRequests.containsKey(tag)) {
            println("$className, $tag now is pending.")
            // cache() subscribes upstream on the first subscription and replays to later
            // subscribers; null elements become false.
            pendingRequests[tag] = upstream.withApiErrors().map {
                it ?: false
            }.cache()
                .doOnTerminate {
                    pendingRequests.remove(tag)
                }
        } else {
            println("$className, $tag is pending, then we'll be restored.")
        }
        // The cast holds only if every caller of a tag expects the same element type.
        return pendingRequests[tag]!!.map { t: Any -> t as E }
    }

    // The server's answers become the app's errors: 401 (the session refused) ApiErrorDetail, any
    // other status ApiException with its code, no connection NetworkException.
    protected fun <E> Observable<E>.withApiErrors(): Observable<E> = onErrorResumeNext { e: Throwable -> Observable.error(apiError(e)) }

    private fun apiError(e: Throwable): Throwable = when {
        e is HttpException && e.code() == 401 -> ApiException.ApiErrorDetail(e.code(), e.message())
        e is HttpException -> ApiException(e.code(), e.message())
        e is IOException -> NetworkException(e)
        else -> e
    }

}
