/*
 * Fetches fleets from the remote source under the tag GET_FLEET_LIST, so overlapping calls share
 * one cached request and HTTP or I/O failures reach callers as the app's exceptions.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.Fleet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FleetRepositoryImpl @Inject constructor(
    private val mRemoteDataSource: RemoteDataSource
) : BaseRepository(), FleetRepository {

    override fun getFleetList(authToken: String): Observable<List<Fleet>> {
        return executeOrRestoreRequest("GET_FLEET_LIST", mRemoteDataSource.getFleets(authToken))
    }

}
