/*
 * Robolectric tests of how API failures after sign-in are handled. A token the server has revoked
 * sends the user back to LoginActivity, whether it fails on saving the profile or on loading it. A
 * stopped server keeps the profile screen open and shows a network message.
 */
package it.zenvolio.propulse.util

import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.openProfile
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity
import it.zenvolio.propulse.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {
    @get:Rule val server = ServerRule()

    @Test
    fun aRefusedTokenLeadsBackToSignIn() {
        val session = openProfile()
        server.revokeTokens()
        session.click("save_new_info")
        assertTrue(session.activity is LoginActivity)
    }

    @Test
    fun aRefusedTokenOnLoadingTheProfileLeadsBackToSignIn() {
        val session = signIn().click("btnNavigationUser")
        // Tokens are revoked after the user tab opens but before the profile screen is asked for,
        // so the refusal hits the profile's load request.
        server.revokeTokens()
        session.click("btnUserInfo")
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
