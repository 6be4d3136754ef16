/*
 * Holds the state of the splash flow. Each load method builds its use case with NoParams and
 * passes it to execute, which publishes the outcome into a ResultLiveData. The activity observes
 * the config, login and translation states to chain its steps.
 */
package it.zenvolio.propulse.ui.splash

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.Config
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Translation
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.DynamicIconUseCase
import it.zenvolio.propulse.usecase.FirebaseTokenUseCase
import it.zenvolio.propulse.usecase.GeofenceDetailListUseCase
import it.zenvolio.propulse.usecase.GetConfigUseCase
import it.zenvolio.propulse.usecase.IsUserLoggedUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.SetMapPermissionRequestedUseCase
import it.zenvolio.propulse.usecase.TranslationUseCase

class SplashViewModel @Inject constructor(private var geofenceDetailListUseCase: GeofenceDetailListUseCase,
                      private val translationUseCase: TranslationUseCase,
                      private val isUserLoggedUseCase: IsUserLoggedUseCase,
                      private val getConfigUseCase: GetConfigUseCase,
                      firebaseTokenUseCase: FirebaseTokenUseCase,
                      private val setMapPermissionRequestedUseCase: SetMapPermissionRequestedUseCase,
                      private val dynamicIconUseCase: DynamicIconUseCase
) : BaseViewModel() {

    /**
     * These stay private, so their results aren't visible to the activity and don't affect
     * navigation.
     */
    private val geofencesState = ResultLiveData<Boolean>()
    private val dynamicIconState = ResultLiveData<Boolean>()
    val loginState = ResultLiveData<Login>()
    val translationState = ResultLiveData<Translation>()
    val configState = ResultLiveData<Config>()
    private val setTokenState = ResultLiveData<Unit>()

    /**
     * Started once per activity creation, outside the chain of observed steps.
     */
    fun loadGeofences() = execute(geofenceDetailListUseCase.build(NoParams()), geofencesState)
    fun loadDynamicIcon() = execute(dynamicIconUseCase.build(NoParams()), dynamicIconState)

    /**
     * Called on every resume, so configState can be posted several times during one activity
     * lifetime.
     */
    fun loadConfig() = execute(getConfigUseCase.build(NoParams()), configState)
    fun checkLogin() = execute(isUserLoggedUseCase.build(NoParams()), loginState)
    fun loadTranslation() = execute(translationUseCase.build(NoParams()), translationState)
    /**
     * Executed without a result state, so its outcome is never reported back to the activity.
     */
    fun setMapPermission(permission: Boolean) {
        execute(setMapPermissionRequestedUseCase.build(SetMapPermissionRequestedUseCase.Params(permission)))
    }

}
