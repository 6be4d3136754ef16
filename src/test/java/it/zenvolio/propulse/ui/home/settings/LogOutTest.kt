/*
 * Robolectric test of logging out. It reads the access token from the stored "login" preference
 * before logging out. Afterwards it checks that the preference is gone and that the server answers
 * 401 to that token. Finally it starts a new session from the splash screen and checks that it
 * ends on login.
 */
package it.zenvolio.propulse.ui.home.settings

import android.preference.PreferenceManager
import com.google.gson.JsonParser
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.login.LoginActivity
import it.zenvolio.propulse.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    @get:Rule val server = ServerRule()

    @Test
    fun loggingOutEndsTheSessionOnTheServerAndTheNextStartShowsLogin() {
        val session = signIn()
            .click("btnNavigationUser")
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The token is read before logout, because the logout removes the stored login.
        val token = JsonParser.parseString(prefs.getString("login", null)).asJsonObject["accessToken"].asString
        session.click("btnLogout")
        assertTrue(session.activity is LoginActivity)
        assertNull(prefs.getString("login", null))
        // A direct request with the old token, outside the app, shows whether the server still
        // accepts it.
        val call = URL(server.baseUrl + "users/user-1").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, call.responseCode)
        // A fresh Session starting from the splash screen stands for the next launch of the app.
        assertTrue(Session().start(SplashActivity::class.java).activity is LoginActivity)
    }
}
