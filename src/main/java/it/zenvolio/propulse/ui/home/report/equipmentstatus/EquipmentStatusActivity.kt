/*
 * Opens the equipment status report. It sets the translated toolbar title and a back button, and
 * marks Report as the bottom navigation page. On first creation it places the first report step,
 * configured for ReportType.EquipmentStatus, in the content frame. The recent-alarm navigation
 * button is made visible for every product type except BLEND_PLUS.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import it.zenvolio.propulse.ui.home.report.ReportType
import it.zenvolio.propulse.ui.home.equipment.ReportStep1Fragment
import it.zenvolio.propulse.R as PropulseR

/**
 * Starts the report wizard for the equipment status report.
 */
class EquipmentStatusActivity : ToolbarBottomNavigationActivity() {

  companion object {
    fun createIntent(context: Context): Intent = Intent(context, EquipmentStatusActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Nothing here hides the button for BLEND_PLUS, so its state there comes from elsewhere.
    if (ProductType.current != ProductType.BLEND_PLUS) {
      findViewById<LinearLayout>(PropulseR.id.btnNavigationRecentAlarm).visibility = (View.VISIBLE)
    }
    setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_equipment_status)))
    showBackButton()

    bottomNavigationViewModel.selectPage(HomePage.REPORT)
    observeDefaultPage(HomePage.REPORT)

    // On recreation the fragment manager restores the step fragment itself, so replacing it again
    // would discard that restored state.
    if (savedInstanceState == null) {
      // also passes the new instance to newInstance and keeps that same instance, not
      // newInstance's return value.
      val fragment = ReportStep1Fragment().also {
        ReportStep1Fragment.newInstance(it, ReportType.EquipmentStatus)
      }

      // The step-one tag lets later code find this fragment by tag.
      supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment, ReportStep1Fragment.getStepOneTag()).commit()
    }
  }
}
