/*
 * Opens the machine-parameters report screen. It sets up the toolbar, the back button and the
 * bottom navigation with the report page selected, and shows the recent-alarm button for every
 * product type except BLEND_PLUS. On first creation it adds a ReportStep2Fragment set up for the
 * machine report type, and callers start it through newIntent.
 */
package it.zenvolio.propulse.ui.home.report.machine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import app.product.ProductType
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.ui.home.equipment.ReportStep2Fragment
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class MachineActivity : ToolbarBottomNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.vocabulary_machine_parameters))

        showBackButton()

        bottomNavigationViewModel.selectPage(HomePage.REPORT)
        observeDefaultPage(HomePage.REPORT)

        if(ProductType.current != ProductType.BLEND_PLUS)
            findViewById<LinearLayout>(it.zenvolio.propulse.R.id.btnNavigationRecentAlarm).visibility = View.VISIBLE

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment already added and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = ReportStep2Fragment()
            // Both timestamps are the current moment. The return value is not kept, so the
            // fragment added below is the instance built on the previous line.
            ReportStep2Fragment.newInstance(fragment, ReportType.Machine, DateTime.now(GregorianChronology.getInstance()), DateTime.now(GregorianChronology.getInstance()))

            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            ft.add(R.id.content_frame, fragment, ReportStep2Fragment.getTag())
            ft.commit()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, MachineActivity::class.java)
        }
    }
}
