/*
 * Robolectric tests of the home screen's bottom tabs, run against the fake server that ServerRule
 * provides. Each test signs in with signIn and then drives the returned Session by view id names.
 * The page helper returns the one page container that is visible, and single throws if none or
 * several are visible. The tests cover switching tabs, the exit prompt that back raises, the user
 * tab's three entries, and Home reopening on the last chosen tab.
 */
package it.zenvolio.propulse.ui.home

import android.view.View
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.signIn
import it.zenvolio.propulse.ui.home.report.alarms.AlarmActivity
import it.zenvolio.propulse.ui.home.user.changePassword.ChangePasswordActivity
import it.zenvolio.propulse.ui.home.user.info.UserInfoActivity
import it.zenvolio.propulse.ui.home.user.notifications.EnableNotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule val server = ServerRule()

    /** The one page container Home shows. */
    private fun Session.page(): String =
        listOf("ffMapFragmentContainer", "ffReportContainer", "ffUserFragmentContainer", "ffRecentAlarmFragmentContainer")
            .single { view(it).visibility == View.VISIBLE }

    @Test
    fun eachTabShowsItsPageAndBackOffTheMapAsksBeforeLeaving() {
        val session = signIn()
        assertEquals("ffMapFragmentContainer", session.page())
        // The recent-alarm tab's button exists in the layout but is hidden for the signed-in user.
        assertEquals(View.GONE, session.view("btnNavigationRecentAlarm").visibility)
        session.click("btnNavigationReport")
        assertEquals("ffReportContainer", session.page())
        // Back from a tab other than the map does not go to the map but raises the exit prompt;
        // the texts list is the failure message, so a missing prompt shows what was on screen.
        session.back()
        assertTrue(session.texts().toString(), "Do you want to exit the app?" in session.texts())
        // A negative answer dismisses the prompt and leaves Home running.
        session.answer("negative")
        assertFalse(session.activity.isFinishing)
        session.click("btnNavigationUser")
        assertEquals("ffUserFragmentContainer", session.page())
        // back returns the Session, so the answer chains on it; a positive answer finishes Home.
        session.back().answer("positive")
        assertTrue(session.activity.isFinishing)
    }

    @Test
    fun theUserTabOpensTheProfileThePasswordAndTheNotifications() {
        val session = signIn().click("btnNavigationUser")
        val home = session.activity
        // The signed-in user's name appears on the user page.
        assertTrue(session.texts().toString(), "demo" in session.texts())
        for ((entry, screen) in listOf("btnUserInfo" to UserInfoActivity::class.java, "btnChangePassword" to ChangePasswordActivity::class.java,
                "btnNotifications" to EnableNotificationsActivity::class.java)) {
            // click moves session.activity to the screen it opens, so Home is put back each round;
            // without this the next entry would be looked up on the previous screen.
            session.activity = home
            assertEquals(screen, session.click(entry).activity.javaClass)
        }
    }

    @Test
    fun homeOpensAgainOnTheTabChosenLastAlsoFromAReportScreensBar() {
        // The report tab is chosen in one session, and a fresh Session below starts Home again, so
        // the choice outlives the activity.
        signIn().click("btnNavigationReport")
        assertEquals("ffReportContainer", Session().start(HomeActivity::class.java).page())
        // The alarm report screen has the same tab bar, and tapping the user tab there lands on
        // Home showing the user page.
        val report = Session().start(AlarmActivity::class.java).click("btnNavigationUser")
        assertTrue(report.activity is HomeActivity)
        assertEquals("ffUserFragmentContainer", report.page())
    }
}
