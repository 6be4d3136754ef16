/*
 * Robolectric tests of the splash screen's update check against the server's config. When the
 * build is the same or the config fails, it goes straight to login with no dialog. A newer build
 * holds the splash behind a dialog whose negative answer goes on to login. A forced one finishes
 * the activity on the positive answer.
 */
package it.zenvolio.propulse.ui.splash

import it.zenvolio.propulse.App
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.ui.login.LoginActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theStartWithNoSavedLoginOpensLogin() {
        // The application Robolectric built must be the app's own App class, so whatever it sets
        // up in onCreate is in place before the splash starts.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val session = Session().start(SplashActivity::class.java)
        assertNull(session.dialog())
        assertTrue(session.activity is LoginActivity)
    }

    @Test
    fun aNewerBuildAsksForAnUpdateThatCanWait() {
        server.setAppVersion(2, false)
        val session = Session().start(SplashActivity::class.java)
        assertTrue(session.activity is SplashActivity)
        assertNotNull(session.dialog())
        session.answer("negative")
        assertTrue(session.activity is LoginActivity)
    }

    @Test
    fun aForcedUpdateClosesTheAppOnOk() {
        server.setAppVersion(2, true)
        val session = Session().start(SplashActivity::class.java)
        session.answer("positive")
        assertTrue(session.activity is SplashActivity)
        assertTrue(session.activity.isFinishing)
    }

    @Test
    fun theSameBuildGoesStraightOn() {
        // Version 1 matches the installed build here, so even with the forced flag set no dialog
        // appears.
        server.setAppVersion(1, true)
        assertTrue(Session().start(SplashActivity::class.java).activity is LoginActivity)
    }

    @Test
    fun aFailedConfigGoesStraightToTheLoginCheck() {
        // With the config entry gone the config request fails, and the splash must then skip the
        // update check rather than stop.
        server.data.remove("config")
        val session = Session().start(SplashActivity::class.java)
        assertNull(session.dialog())
        assertTrue(session.activity is LoginActivity)
    }
}
