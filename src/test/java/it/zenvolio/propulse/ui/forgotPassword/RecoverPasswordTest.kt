/*
 * Tests password recovery from the login screen. A known user reaches the confirmation screen, and
 * an unknown one gets an error while staying on the same screen. The reset button stays off until
 * both a user name and a valid email are typed.
 */
package it.zenvolio.propulse.ui.forgotPassword

import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.ui.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest {
    @get:Rule val server = ServerRule()

    private fun recover(user: String, email: String) =
        Session().start(LoginActivity::class.java).click("tvForgotPassword")
            .type("username_et", user).type("email_et", email).click("password_reset_btn")

    @Test
    fun aKnownUserGetsTheConfirmationWhoseOkGoesBackToLogin() {
        val session = recover("demo", "demo@fleet.example")
        assertTrue(session.activity is ForgotPasswordResultActivity)
        // The screen's texts are the failure message, so a failing check shows what the screen
        // held.
        assertTrue(session.texts().toString(), "Request sent. Check your email for the new password." in session.texts())
        session.click("password_ok_btn")
        assertTrue(session.activity.isFinishing)
    }

    @Test
    fun anUnknownUserGetsTheUserNotFoundDialog() {
        val session = recover("nobody", "nobody@fleet.example")
        assertTrue(session.activity is ForgotPasswordActivity)
        assertTrue(session.texts().toString(), "User not found" in session.texts())
    }

    @Test
    fun theResetButtonNeedsAUserNameAndAValidEmail() {
        val session = Session().start(ForgotPasswordActivity::class.java)
        val button = session.view("password_reset_btn")
        // The button is off with nothing typed and still off with only the email. It turns on once
        // the user name is added, and goes off again when the email becomes demo@fleet.
        assertFalse(button.isEnabled)
        session.type("email_et", "demo@fleet.example")
        assertFalse(button.isEnabled)
        session.type("username_et", "demo")
        assertTrue(button.isEnabled)
        session.type("email_et", "demo@fleet")
        assertFalse(button.isEnabled)
    }
}
