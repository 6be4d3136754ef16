/*
 * Shows the equipment status result for a date range. createIntent stores from and to as
 * serializable DateTime extras under "from" and "to". onCreate reads them back, gives the toolbar
 * a white background and a close icon, and on first creation adds the tabs fragment with the same
 * range. An intent built without these extras makes the non-null casts throw.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.topcontierra.blend.R
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import org.joda.time.DateTime

/**
 * Shows the equipment status report of the selected equipment for the range in the extras.
 */
class EquipmentStatusResultActivity : ToolbarActivity() {

    companion object {
        val fromKey = "from"
        val toKey = "to"

        fun createIntent(context: Context, from: DateTime, to: DateTime): Intent =
            Intent(context, EquipmentStatusResultActivity::class.java).apply {
                // A DateTime goes through the Serializable overload of putExtra, which is why
                // onCreate reads it with getSerializableExtra.
                putExtra(fromKey, from)
                putExtra(toKey, to)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields null, and the non-null cast then throws.
        val fromDate = intent.getSerializableExtra(fromKey) as DateTime
        val toDate = intent.getSerializableExtra(toKey) as DateTime

        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_equipment_status)))
        // The safe call skips the styling when there is no support action bar.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.app_background_white)))
        // Shows a close icon in place of the usual back arrow.
        showBackButton(R.drawable.ic_close)

        // Only on first creation; a restored fragment keeps its arguments.
        if (savedInstanceState == null) {
            val fragment = EquipmentTabsFragment.newInstance(EquipmentTabsFragment(), fromDate, toDate)
            // The fragment is added, not replaced, so the frame is expected to be empty here.
            // tagTabsKey lets the fragment be found later.
            supportFragmentManager.beginTransaction()
                .add(R.id.content_frame, fragment, EquipmentTabsFragment.tagTabsKey)
                .commit()
        }
    }
}
