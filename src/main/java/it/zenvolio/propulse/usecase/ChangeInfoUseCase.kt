/*
 * Updates a user's profile. It gets an access token, then calls updateUser with the sixteen
 * profile fields and the token, and emits the User the repository returns. If getting the token
 * fails, the error reaches the subscriber and updateUser is not called. Because ChangeInfoParams
 * has no defaults, a caller changing one field must still supply all the others.
 */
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

    /**
     * Every field is required. The declaration order here differs from the argument order in
     * buildObservable.
     */
    data class ChangeInfoParams(val userId: String,
                                val name: String,
                                val surname: String,
                                val companyName: String,
                                val email: String,
                                val isExternal: Boolean,
                                val isMultipleDealer: Boolean,
                                val languageId: Int,
                                val login: String,
                                val presetId: Int,
                                val companyId: String,
                                val groupId: Int,
                                val isLoggedUser: Boolean,
                                val isVisibleInNotification: Boolean,
                                val mobilePhone: String,
                                val officePhone: String) : BaseParams()

    override fun buildObservable(params: ChangeInfoParams): Observable<User> {
        // Passed in the order of AuthRepositoryImpl.updateUser, with the token last.
        return authRepository.getAccessToken()
                .flatMap {
                    // userId goes third, after name and surname, unlike its place in
                    // ChangeInfoParams. All three are Strings, so a swap would still compile.
                    authRepository.updateUser(
                            params.name,
                            params.surname,
                            params.userId,
                            params.companyName,
                            params.email,
                            params.isExternal,
                            params.isMultipleDealer,
                            params.languageId,
                            params.login,
                            params.presetId,
                            params.companyId,
                            params.groupId,
                            params.isLoggedUser,
                            params.isVisibleInNotification,
                            params.mobilePhone,
                            params.officePhone,
                            it
                    )
                }
    }

}
