/*
 * Opens the on/off engine report screen under the report page of the bottom navigation. For some
 * product types it also shows the recent alarm button. On first creation it adds the report
 * fragment to the content frame. For KIS, SMART_TRAC and PROPULSE it goes straight to step two
 * with the current time as both dates; every other product starts at step one.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment
import it.zenvolio.propulse.ui.home.equipment.ReportStep2Fragment
import it.zenvolio.propulse.util.translate
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class EngineActivity : ToolbarBottomNavigationActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, EngineActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only products other than BLEND_PLUS make this button visible; nothing here hides it.
        if (ProductType.current != ProductType.BLEND_PLUS) {
            findViewById<LinearLayout>(R.id.btnNavigationRecentAlarm).visibility = View.VISIBLE
        }

        setToolbarTitle(translate(this.getString(R.string.vocabulary_key_on_off)))

        showBackButton()

        bottomNavigationViewModel.selectPage(HomePage.REPORT)
        observeDefaultPage(HomePage.REPORT)

        // On re-creation the fragment manager restores the fragment it already holds, so adding
        // one only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            if (ProductType.current == ProductType.KIS || ProductType.current == ProductType.SMART_TRAC
                || ProductType.current == ProductType.PROPULSE) {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.content_frame, ReportStep2Fragment().apply {
                        // Start and end are both taken as the current instant.
                        ReportStep2Fragment.newInstance(
                            this,
                            ReportType.Engine,
                            DateTime.now(GregorianChronology.getInstance()),
                            DateTime.now(GregorianChronology.getInstance())
                        )
                    }, ReportStep2Fragment.fragmentTag)

                    commit()
                }
            } else {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.content_frame, ReportStep1Fragment().apply {
                        // Step one receives only the report type, no dates.
                        ReportStep1Fragment.newInstance(
                            this,
                            ReportType.Engine
                        )
                    }, ReportStep1Fragment.getStepOneTag())

                    commit()
                }
            }
        }
    }
}
