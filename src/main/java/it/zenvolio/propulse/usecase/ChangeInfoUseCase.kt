package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class ChangeInfoUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService

) : UseCase<ChangeInfoUseCase.ChangeInfoParams, User>(schedulerProvider) {

    data class ChangeInfoParams(val id: String,
                                val name: String,
                                val surname: String,
                                val company: String,
                                val email: String,
                                val emailNotificationChecked: Boolean,
                                val pushNotificationChecked: Boolean,
                                val language: Int,
                                val username: String,
                                val measurement: Int,
                                val fiscalCode: String,
                                val region: Int,
                                val webSite: Boolean,
                                val web: Boolean,
                                val mobile: String,
                                val number: String) : BaseParams()

    override fun buildObservable(params: ChangeInfoParams): Observable<User> {
        // Passed in the order of AuthRepositoryImpl.updateUser, with the token last.
        return authRepository.getAccessToken()
                .flatMap {
                    authRepository.updateUser(
                            params.name,
                            params.surname,
                            params.id,
                            params.company,
                            params.email,
                            params.emailNotificationChecked,
                            params.pushNotificationChecked,
                            params.language,
                            params.username,
                            params.measurement,
                            params.fiscalCode,
                            params.region,
                            params.webSite,
                            params.web,
                            params.mobile,
                            params.number,
                            it
                    )
                }
    }

}
