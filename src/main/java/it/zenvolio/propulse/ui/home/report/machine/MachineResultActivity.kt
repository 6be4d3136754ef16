/*
 * Hosts MachineResultFragment under a toolbar with a close icon and a white background, and keeps
 * the report page selected in the bottom navigation. It shows the recent-alarm button for every
 * product type except BLEND_PLUS, and newIntent builds the intent that starts it.
 */
package it.zenvolio.propulse.ui.home.report.machine

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import app.product.ProductType
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.ui.base.activities.ToolbarBottomNavigationActivity

class MachineResultActivity : ToolbarBottomNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title string resource is passed through Vocabulary.getTranslation before it is
        // shown.
        setToolbarTitle(Vocabulary.getTranslation(this, getString(R.string.vocabulary_machine_parameters)))

        if(ProductType.current != ProductType.BLEND_PLUS)
            findViewById<LinearLayout>(it.zenvolio.propulse.R.id.btnNavigationRecentAlarm).visibility = View.VISIBLE

        showBackButton(R.drawable.ic_close)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.app_background_white)))

        bottomNavigationViewModel.selectPage(HomePage.REPORT)
        observeDefaultPage(HomePage.REPORT)

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and a second add would duplicate it.
        if (savedInstanceState == null) {
            val fragment = MachineResultFragment()
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The tag comes from MachineResultFragment.getTag, so a lookup by that tag finds this
            // instance.
            ft.add(R.id.content_frame, fragment, MachineResultFragment.getTag())
            ft.commit()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, MachineResultActivity::class.java)
        }
    }
}
