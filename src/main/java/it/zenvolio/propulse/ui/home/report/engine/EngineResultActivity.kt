/*
 * Hosts the engine report result under a white toolbar with a back arrow. It reads the period from
 * the intent extras that createIntent writes. On first creation it adds the result fragment: a
 * plain EngineResultFragment for KIS, SMART_TRAC and PROPULSE, and for other products an overview
 * fragment that receives the start and end dates.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.util.translate
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class EngineResultActivity : ToolbarActivity() {
    /**
     * These defaults cover today from midnight to now, but onCreate overwrites both from the
     * intent.
     */
    private var startDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
    private var endDate: DateTime = DateTime.now(GregorianChronology.getInstance())

    companion object {
        val fromExtraKey = "from"
        val toExtraKey = "to"

        fun createIntent(context: Context, from: DateTime, to: DateTime): Intent =
            Intent(context, EngineResultActivity::class.java).apply {
                // Joda DateTime is Serializable, so the dates travel as serializable extras and
                // are read back with getSerializableExtra.
                putExtra(fromExtraKey, from)
                putExtra(toExtraKey, to)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras must be present, because a missing one makes this non-null cast throw.
        startDate = intent.getSerializableExtra(fromExtraKey) as DateTime
        endDate = intent.getSerializableExtra(toExtraKey) as DateTime

        setToolbarTitle(translate(this.getString(R.string.vocabulary_key_on_off)))
        supportActionBar?.apply {
            setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(this@EngineResultActivity, R.color.app_background_white)))
        }

        showBackButton(R.drawable.ic_arrow_back)

        // Skipped on re-creation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            if (ProductType.current == ProductType.KIS || ProductType.current == ProductType.SMART_TRAC
                || ProductType.current == ProductType.PROPULSE) {
                val engineResultFragment = EngineResultFragment()
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.content_frame, engineResultFragment, EngineResultFragment.getTag())
                    commit()
                }
            } else {
                val engineOverviewResultFragment = EngineOverviewResultFragment()
                // The dates are handed to the fragment before it is added in the transaction.
                EngineOverviewResultFragment.newInstance(
                    engineOverviewResultFragment,
                    startDate,
                    endDate
                )
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.content_frame, engineOverviewResultFragment, EngineOverviewResultFragment.tagKey)

                    commit()
                }
            }
        }
    }
}
