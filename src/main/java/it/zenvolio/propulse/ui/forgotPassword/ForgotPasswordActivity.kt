/*
 * Shows a password-reset form with username and email fields inside the toolbar activity's content
 * frame, and sends both values to the shared ProfileViewModel when the reset button is clicked.
 * The button stays disabled until the combined text streams hold a non-empty username and an email
 * that matches the platform email pattern. The view model's forgotPasswordState LiveData then
 * drives the outcome: success opens the confirmation screen and closes this one, network and API
 * errors go to ErrorHandler, and any other error shows a dialog with the server's message or a
 * generic one.
 */
package it.zenvolio.propulse.ui.forgotPassword

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import com.jakewharton.rxbinding2.widget.RxTextView

import core.arch.lifecycle.observer.LiveDataObserver
import app.ui.clicks
import it.zenvolio.propulse.R
import it.zenvolio.propulse.exceptions.ApiException
import it.zenvolio.propulse.exceptions.NetworkException
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.data.models.response.ForgotPassword
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyButton
import it.zenvolio.propulse.ui.home.settings.ProfileViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity: ToolbarActivity() {

    // Built on first access, which happens in onCreate when the LiveData observer is registered.
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = findViewById<FrameLayout>(R.id.content_frame)
        // Inflated with no parent and added by hand, so the form fills the content frame of the
        // toolbar layout instead of replacing the whole screen through setContentView.
        container.addView(LayoutInflater.from(this).inflate(R.layout.activity_forgot_password, null, false))
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_login_forgotYourPassword)))
        showBackButton()

        val resetButton = findViewById<VocabularyButton>(R.id.password_reset_btn)
        // disable button by default
        resetButton.isEnabled = false
        resetButton.clicks {
            // Both fields are read at click time, so they hold the same text that last passed the
            // enable check.
            viewModel.forgotPassword(username_et.text.toString(), email_et.text.toString())
        }

        // On success show the confirmation and finish, so its OK and Back return to login, not to
        // this form.
        LiveDataObserver.observe(this, viewModel.forgotPasswordState, {
            startActivity(ForgotPasswordResultActivity.createIntent(this))
            finish()
        }, { err ->
            when (err) {
                is NetworkException, is ApiException.ApiErrorDetail -> ErrorHandler.handle(this, err, navigator)
                else -> {
                    // This generic text stays when err is not a ForgotPassword or when its message
                    // is null.
                    var errorMessage = getString(R.string.error_generic)
                    try {
                        // For any other error type this cast throws ClassCastException, and the
                        // catch swallows it so the generic message is kept.
                        val forgotPassword = err as ForgotPassword
                        forgotPassword.message?.let { errorMessage = it }
                    } catch (e: Exception) {
                        // Do nothing and show default Error
                    }
                    showErrorDialog(errorMessage)
                }
            }
        }, { loadingState ->
            handleLoadingState(loadingState)
        })
        // combineLatest emits only after both fields have emitted once. RxTextView emits the
        // current text on subscribe, so the button's state is set right away.
        Observable.combineLatest(
                // Text of the username field
                RxTextView.textChangeEvents(username_et)
                        .map(UsernameTextMapper),
                // Text of the email field
                RxTextView.textChangeEvents(email_et)
                        .map(EmailTextMapper),
                // Combines both texts into a pair
                PairCombiner
        ).subscribe(object: Consumer<Pair<String, String>> {
            override fun accept(t: Pair<String, String>?) {
                // t will never be null as the value is created in PairCombiner
                // enable the button only when the username is filled in and the email is valid
                resetButton.isEnabled = (!t!!.first.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(t.second).matches())
            }
        })
    }

    // The title is always the user-not-found string, whatever the message. Title, message and
    // button text all pass through the vocabulary translation.
    private fun showErrorDialog(message: String) {
        AlertDialog.Builder(this).setTitle(Vocabulary.getTranslation(this, getString(R.string.user_not_found))).setMessage(Vocabulary.getTranslation(this, message))
                .setPositiveButton(Vocabulary.getTranslation(this, getString(R.string.vocabulary_ok))) { dialog, _ -> dialog.dismiss() }.create().show()
    }
}
