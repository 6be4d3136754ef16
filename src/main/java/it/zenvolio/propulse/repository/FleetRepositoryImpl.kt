package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.Fleet

class FleetRepositoryImpl(
    private val mRemoteDataSource: RemoteDataSource
) : BaseRepository(), FleetRepository {

    override fun getFleetList(authToken: String): Observable<List<Fleet>> {
        // Concurrent calls share the pending GET_FLEET_LIST request, whatever token they pass.
        return executeOrRestoreRequest("GET_FLEET_LIST", mRemoteDataSource.getFleetList(authToken))
    }

}
