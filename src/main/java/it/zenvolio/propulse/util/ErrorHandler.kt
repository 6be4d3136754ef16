/*
 * Reports failures to the user from an Activity and offers small helpers for the keyboard, dialogs
 * and translated text. handleError chooses by error type. An ApiErrorDetail hands control to the
 * Navigator and closes the screen. Any other error shows a short snackbar whose text depends on
 * whether it is a NetworkException. ErrorHandler forwards to these extensions for callers that may
 * hold a null activity.
 */
package it.zenvolio.propulse.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.topcontierra.blend.R
import it.zenvolio.propulse.exceptions.ApiException.ApiErrorDetail
import it.zenvolio.propulse.exceptions.NetworkException
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.navigation.Navigator

fun Activity.handleError(throwable: Throwable, navigator: Navigator) {
    // Any exception raised while reporting, such as a content view without a ViewGroup child, is
    // printed and not rethrown.
    try {
        when (throwable) {
            // This error leaves the current screen instead of showing a message
            is ApiErrorDetail ->  {
                navigator.navigateOnApiError(this)
                // finish() runs after the navigation call, so the next screen is requested before
                // this one closes.
                finish()
            }
            else -> {
                val stringId = when (throwable) {
                    is NetworkException -> R.string.error_network_no_network
                    else -> R.string.error_generic
                }

                // Anchors the snackbar to the first child of the content frame, which is the
                // activity's own root layout.
                Snackbar.make(
                    (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup,
                    getString(stringId),
                    Snackbar.LENGTH_SHORT
                ).apply {
                    this.view.setBackgroundColor(ContextCompat.getColor(this@handleError, R.color.error_color_material))
                    this.show()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun AppCompatActivity.hideSoftKeyboard() {
    // Without a focused view there is no window token to use, so nothing happens.
    currentFocus?.let {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Activity.showMessageDialog(title: String, message: String, buttonText: String, listener: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText) { _, _ -> listener() }
        .create().show()
}

fun Context.translate(string: String): String {
    return Vocabulary.getTranslation(this, string)
}

/**
 * The static form of the functions above. A null activity (a fragment already detached) reports
 * nothing.
 */
object ErrorHandler {
    fun handle(activity: Activity?, throwable: Throwable, navigator: Navigator) {
        activity?.handleError(throwable, navigator)
    }

    fun translate(context: Context, string: String): String = context.translate(string)
}
