/*
 * Robolectric tests of signing in against the test server that ServerRule holds, driving screens
 * through Session and checking which activity ends up in front and what the login form shows. A
 * correct password opens home and lets a later start skip the login. A wrong one sets an error on
 * the password field and leaves the next start at login. A server that stops answering gives a
 * network message instead.
 */
package it.zenvolio.propulse.ui.login

import com.google.android.material.textfield.TextInputLayout
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theRightPasswordOpensHomeAndALaterStartSkipsTheLogin() {
        assertTrue(signIn("demo").activity is HomeActivity)
        // A second, fresh Session started from the splash screen must still reach home, so the
        // sign-in has to outlast the session that made it.
        assertTrue(Session().start(SplashActivity::class.java).activity is HomeActivity)
    }

    @Test
    fun aWrongPasswordShowsTheRefusalOnThePasswordFieldAndStays() {
        val session = signIn("Demo")
        assertTrue(session.activity is LoginActivity)
        assertEquals("Wrong username or password", (session.view("textInputPassword") as TextInputLayout).error)
        assertTrue(Session().start(SplashActivity::class.java).activity is LoginActivity)
    }

    @Test
    fun anUnreachableServerShowsTheNetworkMessageNotThePasswordError() {
        val session = Session().start(SplashActivity::class.java).type("username_et", "demo").type("password_et", "demo")
        // The server stops after the fields are typed but before the click, so the splash and
        // login screens load normally and only the login request finds nothing to answer.
        server.stop()
        session.click("login_btn")
        assertTrue(session.activity is LoginActivity)
        assertNull((session.view("textInputPassword") as TextInputLayout).error)
        assertTrue(session.texts().toString(), "No network connection" in session.texts())
    }
}
