/*
 * Shows alarm report results for a date range. createIntent packs the from and to DateTime values
 * as serializable extras under fromKey and toKey. onCreate reads them back and gives them to an
 * AlarmTabsFragment of type REPORT in the content frame. The activity also gets a
 * FleetSelectionViewModel from viewModelFactory, and on destroy clears its selected item and
 * resets its state.
 */
package it.zenvolio.propulse.ui.home.report.alarms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.util.translate
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology
import it.zenvolio.propulse.R as PropulseR

class AlarmResultActivity : ToolbarBottomNavigationActivity() {

  companion object {
    /**
     * These keys are shared by createIntent and onCreate, so both sides must use the same names.
     */
    val fromKey = "from"
    val toKey = "to"

    fun createIntent(context: Context, from: DateTime, to: DateTime) =
        Intent(context, AlarmResultActivity::class.java).apply {
          putExtra(fromKey, from)
          putExtra(toKey, to)
        }
  }

  /**
   * Placeholder values from midnight today to now; onCreate always overwrites both with the intent
   * extras.
   */
  private var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()

  private var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())

  lateinit var fleetViewModel: FleetSelectionViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both extras are required: casting a missing extra to the non-null DateTime throws, so this
    // activity must be started through createIntent.
    fromDate = intent.getSerializableExtra(fromKey) as DateTime
    toDate = intent.getSerializableExtra(toKey) as DateTime
    fleetViewModel = ViewModelProviders.of(this, viewModelFactory).get(FleetSelectionViewModel::class.java)
    Log.e("AlarmResultActivity", fleetViewModel.getSelectedEquipmentsArray().size.toString())
    if (ProductType.current != ProductType.BLEND_PLUS) {
      findViewById<LinearLayout>(PropulseR.id.btnNavigationRecentAlarm).visibility = (View.VISIBLE)
    }

    setToolbarTitle(translate(getString(R.string.vocabulary_report_alarms)))
    // Uses a close icon in place of the default back indicator.
    showBackButton(R.drawable.ic_close)

    bottomNavigationViewModel.selectPage(HomePage.REPORT)
    observeDefaultPage(HomePage.REPORT)

    if (savedInstanceState == null) {

      // As in the step-one screen, the fragment is created first and passed to newInstance, which
      // receives the dates and the REPORT type for that same instance.
      val fragment = AlarmTabsFragment().also {
        AlarmTabsFragment.newInstance(it, fromDate, toDate, AlarmTabFragment.AlarmType.REPORT)
      }

      // The tag tagAlarmTabsKey lets this fragment be found again through the fragment manager.
      supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment, AlarmTabsFragment.tagAlarmTabsKey).commit()
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs on every destroy of this activity, so the selection held in fleetViewModel does not
    // carry over after this screen goes away.
    fleetViewModel.clearSelectedItem()
    fleetViewModel.resetSetState()
  }
}
