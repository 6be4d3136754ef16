/*
 * Lets a signed-in user change their password on a screen whose layout is added into the toolbar
 * activity's content frame. Three text fields feed a combined stream that enables the save menu
 * item only when all are filled and the new and repeated passwords match. Tapping save checks the
 * new password's strength locally before passing both passwords to userViewModel. The view model's
 * changePasswordState stream then shows either a success dialog or an error, routed by exception
 * type.
 */
package it.zenvolio.propulse.ui.home.user.changePassword

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.topcontierra.blend.R
import app.arch.livedata.observer.observe
import io.reactivex.rxkotlin.Observables
import it.zenvolio.propulse.exceptions.ApiException
import it.zenvolio.propulse.exceptions.NetworkException
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_user_change_password.*
import java.util.regex.Pattern

class ChangePasswordActivity : ToolbarActivity() {

    /**
     * Set in onCreateOptionsMenu; setSaveEnabled does nothing until it is non-null, so text events
     * arriving before the menu exists are ignored.
     */
    private var optionsMenu: Menu? = null
    /**
     * Looked up again in every onPrepareOptionsMenu call, and always left disabled there.
     */
    private var saveMenuItem: MenuItem? = null

    companion object {
        fun newIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content layout is inflated into the base activity's frame instead of being set with
        // setContentView, so the toolbar layout is kept.
        val contentFrame = findViewById<FrameLayout>(it.zenvolio.propulse.R.id.content_frame)
        contentFrame.addView(LayoutInflater.from(this).inflate(R.layout.activity_user_change_password, null, false))
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_changePassword)))
        showBackButton()

        // The first callback handles a successful change, the second handles failures, and the
        // third is left empty.
        observe(userViewModel.changePasswordState, {
            val title = Vocabulary.getTranslation(
                this, getString(R.string.vocabulary_change_password_success_title))
            val message =  Vocabulary.getTranslation(
                this, getString(R.string.vocabulary_change_password_success_messagge))
            showDialog(title, message) { dialog, _ ->
                dialog.dismiss()
            }
        }, { throwable ->
            when (throwable) {
                is NetworkException -> ErrorHandler.handle(this, throwable, this.navigator)
                is ApiException.ApiErrorDetail -> ErrorHandler.handle(this, throwable, this.navigator)
                else -> {
                    val title = Vocabulary.getTranslation(
                        this, getString(R.string.password_changed_title_error))
                    val message =  Vocabulary.getTranslation(
                        this, getString(R.string.password_changed_message_error))
                    showDialog(title, message) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
            }


        }, {

        })


        observePasswordFields()
    }

    /**
     * Swaps the check icon along with the enabled flag, so the item's look matches whether it can
     * be tapped.
     */
    private fun setSaveEnabled(enabled: Boolean) {
        if (optionsMenu != null) {
            saveMenuItem!!.isEnabled = enabled
            if (enabled)
                saveMenuItem!!.icon = ContextCompat.getDrawable(this, R.drawable.ic_check_enable)
            else
                saveMenuItem!!.icon = ContextCompat.getDrawable(this, R.drawable.ic_check_disable)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        this.optionsMenu = menu
        // The menu must be inflated before the superclass call, so the save item exists when menus
        // are prepared.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The superclass result is ignored; only the save item is handled here, and every other
        // item returns false.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.action_save -> {
                // Only the new password is checked for strength. The button was only enabled if it
                // already equals the repeated one.
                if (!isPasswordValid(new_password_et.text.toString())) {

                    val dialogTitle = getString(R.string.vocabulary_error)
                    val title = Vocabulary.getTranslation(
                        this, Vocabulary.getTranslation(this,
                            dialogTitle
                        )
                    )
                    val dialogMessage = getString(R.string.vocabulary_password_insecure)
                    val message = Vocabulary.getTranslation(this,
                        Vocabulary.getTranslation(this, dialogMessage)
                    )
                    showDialog(title, message, { dialog, _ ->
                                dialog.dismiss()
                            })
                } else {
                    // The new password is passed first and the current one second.
                    userViewModel.changePassword(new_password_et.text.toString(),
                        actual_password_et.text.toString())

                }
            }
            else -> return false
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        saveMenuItem = menu!!.findItem(R.id.action_save)
        // This runs each time the menu is prepared. After that, only the next text change can turn
        // the item back on through setSaveEnabled.
        saveMenuItem!!.isEnabled = false
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The character class excludes other symbols. "Passw0rd!" matches, with 9 characters,
     * lowercase, uppercase, a digit and '!'. "Passw0rd#" fails because '#' is not in the allowed
     * set.
     */
    fun isPasswordValid(passwordText: String) : Boolean {
        // at least 8 characters with a lowercase, an uppercase, a digit and a special character
        val pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}\$")
        return pattern.matcher(passwordText).matches()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * RxTextView.textChanges emits the current text on subscription, so combineLatest runs once
     * right away with the starting contents. Then it runs again on every edit to any of the three
     * fields.
     */
    private fun observePasswordFields() {
        Observables.combineLatest(
            RxTextView.textChanges(actual_password_et),
            RxTextView.textChanges(new_password_et),
            RxTextView.textChanges(repeat_password_et)) { currentPassword, password, repeatPassword ->
                setSaveEnabled(currentPassword.isNotEmpty() && password.isNotEmpty() && repeatPassword.isNotEmpty()
                        && password.toString() == repeatPassword.toString())
            }.subscribe()
    }

    /**
     * The OK button label is translated, and the caller supplies the action for that button.
     */
    private fun showDialog(title: String,
                           message: String, action: (dialog: DialogInterface, which: Int) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title).setMessage(message)
            .setPositiveButton(Vocabulary.getTranslation(this,
                getString(R.string.vocabulary_ok)), action)
            .create()
            .show()

    }
}
