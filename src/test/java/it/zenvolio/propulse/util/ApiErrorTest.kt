package it.zenvolio.propulse.util

import it.zenvolio.propulse.Session
import it.zenvolio.propulse.server.FleetServer
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity
import it.zenvolio.propulse.ui.login.LoginActivity
import it.zenvolio.propulse.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {
    private lateinit var server: FleetServer

    @Before
    fun setUp() {
        server = Session.server()
    }

    @After
    fun tearDown() = server.stop()

    private fun openProfile() =
        Session().start(SplashActivity::class.java).type("username_et", "demo").type("password_et", "demo").click("login_btn")
            .click("btnNavigationUser").click("btnUserInfo")

    @Test
    fun aRefusedTokenLeadsBackToSignIn() {
        val session = openProfile()
        server.revokeTokens()
        session.click("save_new_info")
        assertTrue(session.activity is LoginActivity)
    }

    @Test
    fun noNetworkShowsItsOwnMessage() {
        val session = openProfile()
        server.stop()
        session.click("save_new_info")
        assertTrue(session.activity is UserInfoActivity)
        assertTrue(session.texts().toString(), "No network connection" in session.texts())
    }
}
