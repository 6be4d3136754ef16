/*
 * Shows the fuel consumption result for a date range. createIntent packs the start and end
 * DateTime and an icon id into extras, and onCreate reads them back. onCreate then gives the
 * toolbar a white background and a close icon. On a fresh start it adds a FuelConsumptionFragment
 * built from those values and the equipment array.
 */
package it.zenvolio.propulse.ui.home.report.fuelconsumption

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.product.ProductType
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity
import it.zenvolio.propulse.util.ErrorHandler
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class FuelConsumptionResultActivity : ToolbarBottomNavigationActivity() {

    /**
     * Start at midnight today and end at now, but onCreate replaces both from the intent before
     * they are used.
     */
    private var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
    private var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())

    private var equipment = arrayOf<EquipmentInfo>()

    companion object Launcher {
        private var FROM_EXTRA = "from"
        private var TO_EXTRA = "to"
        private var ICON_EXTRA = "RADIO_ICON"

        // Public read-only views of the private keys: createIntent writes through these getters
        // and onCreate reads the private fields directly, which works because they hold the same
        // strings.
        val fromKey
            get() = FROM_EXTRA

        val toKey
            get() = TO_EXTRA

        val iconKey
            get() = ICON_EXTRA

        fun createIntent(context: Context, from: DateTime, to: DateTime, icon: Int): Intent {
            return Intent(context, FuelConsumptionResultActivity::class.java).apply {
                putExtra(fromKey, from)
                putExtra(toKey, to)
                putExtra(iconKey, icon)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the intent carries no icon extra.
        val icon = intent.getIntExtra(ICON_EXTRA, 0)

        bottomNavigationViewModel.selectPage(HomePage.REPORT)
        observeDefaultPage(HomePage.REPORT)

        if (ProductType.current != ProductType.BLEND_PLUS) {
            findViewById<LinearLayout>(it.zenvolio.propulse.R.id.btnNavigationRecentAlarm).visibility = View.VISIBLE
        }
        // The cast throws if either extra is missing, so this activity must be started through
        // createIntent or with both date extras set.
        fromDate = intent.getSerializableExtra(FROM_EXTRA) as DateTime
        toDate = intent.getSerializableExtra(TO_EXTRA) as DateTime
        setToolbarTitle(ErrorHandler.translate(this, this.resources.getString(R.string.vocabulary_fuel_consumption)))
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.app_background_white)))
        showBackButton(R.drawable.ic_close)

        if (savedInstanceState == null) {
            val fragment = FuelConsumptionFragment()
            FuelConsumptionFragment.newInstance(fragment, fromDate, toDate, equipment, icon)
            supportFragmentManager.beginTransaction()
                    .add(R.id.content_frame, fragment, FuelConsumptionFragment.fragmentTag)
                    .commit()
        }
    }
}
