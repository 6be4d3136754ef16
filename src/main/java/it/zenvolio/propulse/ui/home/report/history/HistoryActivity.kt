/*
 * Opens the history report flow the same way as the fuel consumption one: the toolbar is titled
 * with the translated history string and gets a back button, and the REPORT page is selected. On a
 * fresh start a ReportStep1Fragment set up with ReportType.History is added to content_frame.
 */
package it.zenvolio.propulse.ui.home.report.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.product.ProductType
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment
import it.zenvolio.propulse.util.ErrorHandler

class HistoryActivity : ToolbarBottomNavigationActivity() {

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, HistoryActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The recent-alarm button is shown for every product except BLEND_PLUS, using the
        // it.zenvolio.propulse R class.
        if (ProductType.current != ProductType.BLEND_PLUS) {
            findViewById<LinearLayout>(it.zenvolio.propulse.R.id.btnNavigationRecentAlarm).visibility = View.VISIBLE
        }
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_history)))
        showBackButton()

        bottomNavigationViewModel.selectPage(HomePage.REPORT)
        observeDefaultPage(HomePage.REPORT)

        // Runs only on a first launch; after recreation the fragment manager restores the fragment
        // that was already added.
        if (savedInstanceState == null) {
            val fragment = ReportStep1Fragment()
            ReportStep1Fragment.newInstance(fragment, ReportType.History)
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, fragment, ReportStep1Fragment.getStepOneTag())
                    .commit()
        }
    }
}
