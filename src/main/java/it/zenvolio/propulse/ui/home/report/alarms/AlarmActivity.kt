/*
 * Opens the alarms report at its first step. On a fresh start it puts a ReportStep1Fragment set up
 * for ReportType.Alarm into the content frame, after setting up the toolbar and selecting REPORT
 * in the bottom navigation.
 */
package it.zenvolio.propulse.ui.home.report.alarms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.util.translate
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment
import it.zenvolio.propulse.R as PropulseR

class AlarmActivity : ToolbarBottomNavigationActivity() {

  companion object {
    /**
     * Takes no extras, so the activity needs nothing from the caller to start.
     */
    fun createIntent(context: Context): Intent = Intent(context, AlarmActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Every product type except BLEND_PLUS makes the recent-alarm navigation button visible; on
    // BLEND_PLUS this code leaves its visibility as it is.
    if (ProductType.current != ProductType.BLEND_PLUS) {
      findViewById<LinearLayout>(PropulseR.id.btnNavigationRecentAlarm).visibility = (View.VISIBLE)
    }
    setToolbarTitle(translate(getString(R.string.vocabulary_report_alarms)))
    showBackButton()

    bottomNavigationViewModel.selectPage(HomePage.REPORT)
    observeDefaultPage(HomePage.REPORT)

    // Only on a fresh start: after recreation the fragment manager restores the fragment it
    // already holds, and replacing it again would throw away that fragment's state.
    if (savedInstanceState == null) {
      // The fragment is created first and then passed to newInstance with ReportType.Alarm, so any
      // setup newInstance does applies to this same object that is committed below.
      val fragment = ReportStep1Fragment().also {
        ReportStep1Fragment.newInstance(it, ReportType.Alarm)
      }

      supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment, ReportStep1Fragment.getStepOneTag()).commit()
    }
  }
}
