package it.zenvolio.propulse.repository.remote

import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

/**
 * Emits true for a successful response. A failed request ends in its error and an HTTP error
 * status in an HttpException, as a call without the Result wrapper would.
 */
fun <T> Observable<Result<T>>.toSuccess(): Observable<Boolean> = map { result ->
    result.error()?.let { throw it }
    val response = result.response()!!
    if (!response.isSuccessful) throw HttpException(response)
    true
}
