/*
 * Confirms that a reset request was sent. Both the OK button and the Back key return to the
 * previous screen through the same slide-to-the-right transition.
 */
package it.zenvolio.propulse.ui.forgotPassword

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.ui.clicks
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ui.base.activities.BaseActivity
import kotlinx.android.synthetic.main.activity_forgot_password_result.*

class ForgotPasswordResultActivity: BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ForgotPasswordResultActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_result)

        request_sent_message.text = resources.getText(R.string.vocabulary_password_confirm_message)

        password_ok_btn.clicks {
            onBackPressed()
            finish()
        }
    }

    // Both the Back key and the OK button reach here, so they share the back animation.
    override fun onBackPressed() {
        super.onBackPressed()
        // This call comes after super.onBackPressed(), which finishes the activity, so this slide
        // replaces the default exit animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
