/*
 * Robolectric test that opening terms and conditions from the user screen writes the terms PDF to
 * the downloads path and shows a completion message.
 */
package it.zenvolio.propulse.ui.home.settings

import app.product.AppConfig
import it.zenvolio.propulse.ServerRule
import it.zenvolio.propulse.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTermsTest {
    @get:Rule val server = ServerRule()

    @Test
    fun theTermsAreWrittenAsAPdfToDownloads() {
        // The downloads directory is made first so that the file can be written into it.
        File(AppConfig.downloadsPath).mkdirs()
        val session = signIn()
            .click("btnNavigationUser").click("btnTermsConditions")
        assertTrue(session.texts().toString(), "Download completed" in session.texts())
        val file = File(AppConfig.downloadsPath, "terms_and_conditions.pdf")
        // A PDF file starts with the bytes "%PDF", so the first four bytes show a PDF was written.
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
    }
}
