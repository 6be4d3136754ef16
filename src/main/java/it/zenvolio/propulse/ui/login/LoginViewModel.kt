/*
 * Runs the login and translation use cases and exposes each outcome through its own
 * ResultLiveData. Each public method builds the use case call and hands it, together with its
 * target LiveData, to BaseViewModel.execute. LoginActivity calls requestTranslation only after
 * loginResult succeeds.
 */
package it.zenvolio.propulse.ui.login

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.Login
import it.zenvolio.propulse.entity.Translation
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.LoginUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.TranslationUseCase

class LoginViewModel @Inject constructor(
    private val translationUseCase: TranslationUseCase,
    private val loginUseCase: LoginUseCase
) : BaseViewModel() {

    val loginResult = ResultLiveData<Login>()

    val translationResult = ResultLiveData<Translation>()

    fun requestTranslation() = execute(translationUseCase(NoParams()), translationResult)

    /**
     * The raw strings are passed through without trimming or checking for empty input.
     */
    fun login(username: String, password: String) =
        execute(loginUseCase(LoginUseCase.LoginParams(username, password)), loginResult)
}
