/*
 * Contract for downloading a tenant's file, emitting a Boolean result.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable

interface FileRepository {
    fun downloadFile(tenant: String, accessToken: String): Observable<Boolean>
}
