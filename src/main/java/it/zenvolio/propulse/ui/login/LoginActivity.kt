/*
 * Login screen that sends the typed username and password to LoginViewModel. A successful login
 * starts a translation request, and only when that succeeds is the main screen opened and this
 * activity finished. A 401 or 403 response shows an error on the password field, while errors that
 * are not ApiException go to ErrorHandler.
 */
package it.zenvolio.propulse.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.exceptions.ApiException
import it.zenvolio.propulse.ui.base.activities.BaseActivity
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.hideSoftKeyboard
import it.zenvolio.propulse.util.onDone
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the form can stay on screen
        // above it.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        viewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]
        showFormDelayed()

        login_btn.isEnabled = true

        login_btn.clicks {
            submitCredentials()
        }

        tvForgotPassword.clicks {
            navigator.openForgotPassword(this)
        }

        // Masks the typed characters with '*' instead of the platform's default masking.
        password_et.transformationMethod = PasswordMaskTransformation()
        // The keyboard's done action submits the form the same way the button does.
        password_et.onDone{
            hideSoftKeyboard()
            submitCredentials()
        }
        // Login success does not leave the screen; it only chains to requestTranslation, whose
        // observer below does the navigation.
        observe(viewModel.loginResult,
            success = {
                viewModel.requestTranslation()
            },
            error = {
                hideProgress()
                if (it is ApiException) {
                    // Both codes are treated as wrong credentials and shown inline on the password
                    // field.
                    if (it.code == 401 || it.code == 403) {
                        textInputPassword.error = getString(R.string.error_api_401)
                    }
                } else {
                    ErrorHandler.handle(this, it, navigator)
                }
            },
            loading = {}
        )

        observe(viewModel.translationResult,
            success = {
                openMainScreen()
            },
            error = {
                hideProgress()
                ErrorHandler.handle(this, it, navigator)
            },
            loading = {}
        )
    }

    private fun submitCredentials() {
        hideSoftKeyboard()
        viewModel.login(username_et.text.toString(), password_et.text.toString())
    }

    // Handler() binds to the calling thread's looper, which is the main thread here because this
    // runs from onCreate.
    private fun showFormDelayed() {
        Handler().postDelayed({
            login_container.visibility = View.VISIBLE
        }, 500)
    }

    // finish removes the login screen, so Back from the main screen does not return to it.
    fun openMainScreen() {
        navigator.openMain(this)
        finish()
    }

    companion object {
        fun newIntent(context: Context) =
            Intent(context, LoginActivity::class.java)
    }
}
