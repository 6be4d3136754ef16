/*
 * Backs the profile and account screens. Each public method wraps one use case call in an RxJava
 * stream and passes it, with a matching ResultLiveData, to the base class's execute;
 * loadCombinedUser wraps three calls instead of one. The states are independent and no method
 * reads another's result, so the calls can come in any order. loadCombinedUser joins the user, the
 * languages and the measurement list into one UserModel for screens that need all three.
 */
package it.zenvolio.propulse.ui.home.settings

import javax.inject.Inject
import app.result.ResultLiveData
import io.reactivex.Observable
import io.reactivex.functions.Function3
import it.zenvolio.propulse.entity.Language
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Measurement
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.ChangeInfoUseCase
import it.zenvolio.propulse.usecase.ChangePasswordUseCase
import it.zenvolio.propulse.usecase.DownloadFileUseCase
import it.zenvolio.propulse.usecase.ForgotPasswordUseCase
import it.zenvolio.propulse.usecase.GetLanguageUseCase
import it.zenvolio.propulse.usecase.GetLoginUseCase
import it.zenvolio.propulse.usecase.GetMeasurementUseCase
import it.zenvolio.propulse.usecase.GetUserUseCase
import it.zenvolio.propulse.usecase.LogoutUseCase
import it.zenvolio.propulse.usecase.NoParams

class ProfileViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val getLoginUseCase: GetLoginUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val changeInfoUseCase: ChangeInfoUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getLanguageUseCase: GetLanguageUseCase,
    private val getMeasurementUseCase: GetMeasurementUseCase,
    private val downloadFileUseCase: DownloadFileUseCase
) : BaseViewModel() {
    private val regions: MutableList<String> = arrayListOf("International", "UK", "US")
    /**
     * Each state below is fed by exactly one method of this class, so a screen observes the state
     * that matches the call it made.
     */
    val logoutState = ResultLiveData<Boolean>()
    val userState = ResultLiveData<User>()
    val loginState = ResultLiveData<Login>()
    /**
     * Typed Any, so observers get no specific payload type from it.
     */
    val changePasswordState = ResultLiveData<Any>()
    /**
     * updateUserInfo reports here, not to userState or combinedUserState, so those keep the old
     * user until they are loaded again.
     */
    val updateInfoState = ResultLiveData<User>()
    val forgotPasswordState = ResultLiveData<Boolean>()
    val downloadFileState = ResultLiveData<Boolean>()
    val combinedUserState = ResultLiveData<UserModel>()

    /**
     * Every argument is forwarded by name into ChangeInfoParams without checks or changes here,
     * and the returned User lands in updateInfoState.
     */
    fun updateUserInfo(
        userId: String,
        name: String,
        surname: String,
        companyName: String,
        email: String,
        isExternal: Boolean,
        isMultipleDealer: Boolean,
        languageId: Int,
        login: String,
        presetId: Int,
        companyId: String,
        groupId: Int,
        isLoggedUser: Boolean,
        isVisibleInNotification: Boolean,
        mobilePhone: String,
        officePhone: String
    )
            = execute(
            changeInfoUseCase
                .execute(
                    ChangeInfoUseCase.ChangeInfoParams(
                        userId = userId,
                        name = name,
                        surname = surname,
                        companyName = companyName,
                        email = email,
                        isExternal = isExternal,
                        isMultipleDealer = isMultipleDealer,
                        languageId = languageId,
                        login = login,
                        presetId = presetId,
                        companyId = companyId,
                        groupId = groupId,
                        isLoggedUser = isLoggedUser,
                        isVisibleInNotification = isVisibleInNotification,
                        mobilePhone = mobilePhone,
                        officePhone = officePhone
                    )
                ), updateInfoState
        )

    /**
     * Parameters are passed by position with the new password first, as in ChangePasswordParams;
     * swapping them at a call site would still compile, since both are Strings.
     */
    fun changePassword(newPassword: String, oldPassword: String) = execute(
        changePasswordUseCase.execute(
            ChangePasswordUseCase.ChangePasswordParams(
                newPassword,
                oldPassword
            )
        ), changePasswordState
    )

    fun downloadFile() = execute(downloadFileUseCase.execute(NoParams()), downloadFileState)

    /**
     * Username and email are passed by position in that order, and the Boolean result goes to
     * forgotPasswordState.
     */
    fun forgotPassword(username: String, email: String) =
        execute(
            forgotPasswordUseCase
                .execute(
                    ForgotPasswordUseCase.ForgotPasswordParams(
                        username,
                        email
                    )
                ), forgotPasswordState
        )

    fun loadLogin() = execute(getLoginUseCase.execute(NoParams()), loginState)

    /**
     * Runs its own getUserUseCase call, separate from the one inside loadCombinedUser.
     */
    fun loadUser() = execute(getUserUseCase.execute(NoParams()), userState)

    /**
     * combineLatest emits nothing until all three sources have emitted once. After that, each new
     * emission from any source builds a fresh UserModel with the latest values of the other two,
     * and an error from any source ends the combined stream.
     */
    fun loadCombinedUser() =
        execute(
            Observable.combineLatest(
                getUserUseCase.execute(NoParams()),
                getLanguageUseCase.execute(NoParams()),
                getMeasurementUseCase.execute(NoParams()),
                Function3<User, List<Language>, List<Measurement>, UserModel> { user, languages, preset ->
                    UserModel(
                        user = user,
                        languages = languages,
                        preset = preset
                    )
                }
            ), combinedUserState
        )

    fun logout() = execute(logoutUseCase.execute(NoParams()), logoutState)

    /**
     * Holder for the combined result; as a data class it compares by all three fields.
     */
    data class UserModel(
        val user: User,
        val languages: List<Language>,
        val preset: List<Measurement>
    )
}
