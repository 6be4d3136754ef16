/*
 * Opens the fuel consumption report flow. onCreate sets up the toolbar and selects the REPORT page
 * of the bottom navigation, then on a fresh start adds a ReportStep1Fragment set up with
 * ReportType.FuelConsumption into content_frame. The activity keeps no state of its own, and
 * createIntent needs only a context.
 */
package it.zenvolio.propulse.ui.home.report.fuelconsumption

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

class FuelConsumptionActivity : ToolbarBottomNavigationActivity() {

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, FuelConsumptionActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every product other than BLEND_PLUS gets the recent-alarm button made visible; this id
        // comes from the it.zenvolio.propulse R class, not the imported one.
        if (ProductType.current != ProductType.BLEND_PLUS) {
            findViewById<LinearLayout>(it.zenvolio.propulse.R.id.btnNavigationRecentAlarm).visibility = View.VISIBLE
        }
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_fuel_consumption)))
        showBackButton()
        bottomNavigationViewModel.selectPage(HomePage.REPORT)
        observeDefaultPage(HomePage.REPORT)

        // Skipped on recreation because the fragment manager restores the fragment already added,
        // and adding it again would stack a second copy in content_frame.
        if (savedInstanceState == null) {
            val fragment = ReportStep1Fragment()
            ReportStep1Fragment.newInstance(fragment, ReportType.FuelConsumption)
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, fragment, ReportStep1Fragment.getStepOneTag())
                    .commit()
        }
    }
}
