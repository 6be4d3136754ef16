/*
 * Robolectric tests of the user profile screen reached through openProfile. One test checks the
 * user's fields and a last login dated today. The other edits the name and phones, saves, checks
 * each value in the stub server's first user, and reopens the profile to see the new name.
 */
package it.zenvolio.propulse.ui.home.user

import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.openProfile
import it.zenvolio.propulse.ui.home.HomeActivity
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theProfileShowsTheUserAndItsLastLogin() {
        val session = openProfile()
        assertTrue(session.activity is UserInfoActivity)
        val texts = session.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Dana", "Demo", "Demo Construction", "demo@fleet.example", "+39 333 000 0001", "+39 059 000 0001")))
        // java.sql.Date prints as yyyy-MM-dd, so this checks that some text starts with today's
        // date in that form.
        assertTrue(texts.toString(), texts.any { it.startsWith(java.sql.Date(System.currentTimeMillis()).toString()) })
    }

    @Test
    fun savingSendsEachFieldToItsPlaceAndGoesHome() {
        val session = openProfile().type("user_name_tv", "Daria").type("user_mobile_phone_tv", "+39 333 123").type("user_office_phone_tv", "+39 059 456")
            .click("save_new_info")
        assertTrue(session.activity is HomeActivity)
        // server.data is the stub server's store, so the saved values are read as the server
        // received them.
        val user = server.data.getAsJsonArray("users")[0].asJsonObject
        assertEquals(listOf("Daria", "Demo", "+39 333 123", "+39 059 456", "demo@fleet.example"),
            listOf("name", "surname", "mobilePhone", "officePhone", "email").map { user[it].asString })
        // the language the user had, kept though this product shows no language choice
        assertEquals(1, user["languageId"].asInt)
        // Reopening the profile from home shows the saved name.
        assertTrue(session.click("btnUserInfo").texts().contains("Daria"))
    }
}
