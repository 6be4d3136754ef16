/*
 * Shows the history result for a date range. createIntent stores the start and end DateTime as
 * extras, and onCreate reads them back and gives the toolbar a close icon and a white background.
 * On a fresh start onCreate adds a HistoryResultFragment built from the dates and the equipment
 * array.
 */
package it.zenvolio.propulse.ui.home.report.history

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

/**
 * This extends ToolbarActivity rather than ToolbarBottomNavigationActivity, so no bottom-navigation page
 * is selected and no toolbar title is set here.
 */
class HistoryResultActivity : ToolbarActivity() {

    /**
     * Initial values of midnight today and now; onCreate overwrites both from the intent.
     */
    private var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
    private var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())

    private var equipment = arrayOf<EquipmentInfo>()

    companion object Launcher {
        private var FROM_EXTRA = "from"
        private var TO_EXTRA = "to"

        // Read-only accessors over the private key strings, used by createIntent and available to
        // callers that read these extras.
        val fromKey
            get() = FROM_EXTRA

        val toKey
            get() = TO_EXTRA

        fun createIntent(context: Context, from: DateTime, to: DateTime): Intent {
            return Intent(context, HistoryResultActivity::class.java).apply {
                // Joda DateTime is Serializable, so this goes through the Serializable putExtra
                // overload and is read back with getSerializableExtra.
                putExtra(fromKey, from)
                putExtra(toKey, to)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if either date extra is absent, so every launch must supply both keys.
        fromDate = intent.getSerializableExtra(FROM_EXTRA) as DateTime
        toDate = intent.getSerializableExtra(TO_EXTRA) as DateTime

        showBackButton(R.drawable.ic_close)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.app_background_white)))

        if (savedInstanceState == null) {
            val fragment = HistoryResultFragment()
            HistoryResultFragment.newInstance(fragment, fromDate, toDate, equipment)
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, fragment, HistoryResultFragment.tagFragmentKey)
                    .commit()
        }
    }
}
