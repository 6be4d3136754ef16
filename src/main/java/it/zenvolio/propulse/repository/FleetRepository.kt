/*
 * Contract for fetching the fleet list with an auth token.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.Fleet

interface FleetRepository {

    fun getFleetList(authToken: String): Observable<List<Fleet>>

}
