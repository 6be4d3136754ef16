package it.zenvolio.propulse.ui.home.settings

import app.product.AppConfig
import it.zenvolio.propulse.Session
import it.zenvolio.propulse.server.FleetServer
import it.zenvolio.propulse.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTermsTest {
    private lateinit var server: FleetServer

    @Before
    fun setUp() {
        server = Session.server()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTermsAreWrittenAsAPdfToDownloads() {
        File(AppConfig.downloadsPath).mkdirs()
        val session = Session().start(SplashActivity::class.java).type("username_et", "demo").type("password_et", "demo").click("login_btn")
            .click("btnNavigationUser").click("btnTermsConditions")
        assertTrue(session.texts().toString(), "Download completed" in session.texts())
        val file = File(AppConfig.downloadsPath, "terms_and_conditions.pdf")
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
    }
}
