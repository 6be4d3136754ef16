package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.repository.GeofenceRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class SaveGeofenceUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val geofenceRepository: GeofenceRepository

) : UseCase<SaveGeofenceUseCase.Params, GeofenceDetail>(schedulerProvider) {

    data class Params(val geofenceDetail: GeofenceDetail) : BaseParams()

    override fun buildObservable(params: Params): Observable<GeofenceDetail> {
        return authRepository.getAccessToken()
                .flatMap { geofenceRepository.setGeofence(params.geofenceDetail, it) }
    }

}
