package it.zenvolio.propulse.ui.geofence

import app.result.ResultLiveData
import it.zenvolio.propulse.entity.Geofence
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.DeleteGeofenceUseCase
import it.zenvolio.propulse.usecase.GeofenceListUseCase
import it.zenvolio.propulse.usecase.GetGeofenceDetailUseCase
import it.zenvolio.propulse.usecase.GetLoginUseCase
import it.zenvolio.propulse.usecase.GetStoredGeofenceIdsUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.StoreGeofenceIdsUseCase
import javax.inject.Inject

/**
 * Geofences of the user: the list to choose from, the ids chosen to be shown on the map and the
 * details of those shown.
 */
class GeofenceViewModel @Inject constructor(
    private val geofenceListUseCase: GeofenceListUseCase,
    private val getGeofenceDetailUseCase: GetGeofenceDetailUseCase,
    private val getStoredGeofenceIdsUseCase: GetStoredGeofenceIdsUseCase,
    private val storeGeofenceIdsUseCase: StoreGeofenceIdsUseCase,
    private val deleteGeofenceUseCase: DeleteGeofenceUseCase,
    private val getLoginUseCase: GetLoginUseCase
) : BaseViewModel() {

    /** Details of the geofences chosen to be shown on the map. */
    val geofences = ResultLiveData<List<GeofenceDetail>>()
    val login = ResultLiveData<Login>()
    val geofenceList = ResultLiveData<List<Geofence>>()
    val storedIds = ResultLiveData<List<String>>()
    val storeState = ResultLiveData<List<String>>()
    val deleteState = ResultLiveData<Boolean>()

    fun loadLogin() = execute(getLoginUseCase.execute(NoParams()), login)

    fun loadGeofences() = execute(getGeofenceDetailUseCase.execute(NoParams()), geofences)

    /**
     * Reloads the shown geofences, for instance after the choice changed on the list screen.
     */
    fun refresh() = loadGeofences()

    fun loadGeofenceList() {
        execute(getStoredGeofenceIdsUseCase.execute(NoParams()), storedIds)
        execute(geofenceListUseCase.execute(NoParams()), geofenceList)
    }

    fun storeSelection(ids: List<String>) = execute(storeGeofenceIdsUseCase.execute(StoreGeofenceIdsUseCase.Params(ids)), storeState)

    fun deleteGeofence(id: String) = execute(deleteGeofenceUseCase.execute(DeleteGeofenceUseCase.Params(id)), deleteState)
}
