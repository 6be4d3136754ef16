/*
 * Robolectric tests of the change-password screen on the stub server. The change extension fills
 * the three password fields and calls the save menu action directly, then settles. Most tests
 * check the message shown and then sign in again with the old or new password to see which one the
 * server keeps. Two tests check the strength rule and when the save item turns on.
 */
package it.zenvolio.propulse.ui.home.user

import android.view.MenuItem
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.user.changePassword.ChangePasswordActivity
import it.zenvolio.propulse.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule val server = ServerRule()

    private fun openChangePassword() = signIn().click("btnNavigationUser").click("btnChangePassword")

    /**
     * The save action is a toolbar menu item, so it is read from the activity's toolbar menu.
     */
    private fun Session.saveItem(): MenuItem = (activity as ChangePasswordActivity).getToolbar().menu.findItem(R.id.action_save)

    private fun Session.change(old: String, new: String, repeat: String = new): Session {
        type("actual_password_et", old).type("new_password_et", new).type("repeat_password_et", repeat)
        // The save item is passed to onOptionsItemSelected instead of tapping a view.
        activity.onOptionsItemSelected(saveItem())
        return settle()
    }

    @Test
    fun aStrongNewPasswordIsSavedAndSignsInInPlaceOfTheOldOne() {
        val session = openChangePassword().change("demo", "N3w!pass")
        assertTrue(session.texts().toString(), "Your password has been changed." in session.texts())
        // The old password must now fail, leaving the sign-in on LoginActivity, while the new one
        // reaches HomeActivity.
        assertTrue(signIn("demo", LoginActivity::class.java).activity is LoginActivity)
        assertTrue(signIn("N3w!pass", LoginActivity::class.java).activity is HomeActivity)
    }

    @Test
    fun aWrongOldPasswordShowsTheErrorAndKeepsThePassword() {
        val session = openChangePassword().change("wrong", "N3w!pass")
        assertTrue(session.texts().toString(), "Password not changed" in session.texts())
        assertTrue(signIn("demo", LoginActivity::class.java).activity is HomeActivity)
    }

    @Test
    fun aWeakNewPasswordGetsTheStrengthDialogAndIsNotSent() {
        // "password1" has no upper case letter and no symbol, so the strength dialog shows and the
        // server password stays "demo".
        val session = openChangePassword().change("demo", "password1")
        assertTrue(session.texts().toString(), session.texts().any { it.startsWith("The password needs at least 8 characters") })
        assertTrue(signIn("demo", LoginActivity::class.java).activity is HomeActivity)
    }

    @Test
    fun theStrengthRuleWantsEightCharactersOfFourKinds() {
        val screen = openChangePassword().activity as ChangePasswordActivity
        // Only the first passes. Each of the others breaks one rule: 7 characters, no upper case,
        // no lower case, no digit, no symbol.
        assertEquals(listOf(true, false, false, false, false, false),
            listOf("Abcde1!x", "Abcd1!x", "abcde1!x", "ABCDE1!X", "Abcdef!x", "Abcde1x9").map(screen::isPasswordValid))
    }

    @Test
    fun theSaveIconTurnsOnWithTheThreeFieldsAndTheNewOneRepeated() {
        val session = openChangePassword()
        // The list starts with the state before any typing.
        val states = mutableListOf(session.saveItem().isEnabled)
        for ((field, text) in listOf("actual_password_et" to "demo", "new_password_et" to "N3w!pass", "repeat_password_et" to "N3w!pas",
                "repeat_password_et" to "N3w!pass", "actual_password_et" to "")) {
            states += session.type(field, text).saveItem().isEnabled
        }
        // The item turns on only once the old password is set and the repeat matches the new one
        // exactly. "N3w!pas" is one character short, and clearing the old password turns it off
        // again.
        assertEquals(listOf(false, false, false, false, true, false), states)
    }
}
