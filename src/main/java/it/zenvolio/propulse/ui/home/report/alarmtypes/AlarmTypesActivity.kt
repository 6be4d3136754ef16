package it.zenvolio.propulse.ui.home.report.alarmtypes

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.util.ErrorHandler

class AlarmTypesActivity : ToolbarActivity(){

    companion object AlarmTypesIntents {
        private var selectedTypesKey = "EXTRA_SELECTED_TYPES"

        val extraKey: String
            get() = selectedTypesKey

        fun createIntent(context: Context, selectedTypes: Array<String>): Intent {
            val intent = Intent(context, AlarmTypesActivity::class.java)
            intent.putExtra(extraKey, selectedTypes)
            return intent
        }

        fun parseSelectedTypes(result: Intent) =
                result.getSerializableExtra(AlarmTypesIntents.extraKey)
                        as ArrayList<AlarmType>

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_filter_by)))
        (getToolbarTitleView() as? TextView)?.setTextColor(Color.WHITE)
        getToolbar().setBackgroundColor(resources.getColor(R.color.colorPrimary))
        showBackButton(R.drawable.ic_arrow_back_white)
        if (savedInstanceState == null) {
            val fragment = AlarmTypesFragment()
            val selectedTypes = intent.getStringArrayExtra(selectedTypesKey)?.map { it.toString() }?.toTypedArray() ?: emptyArray()
            AlarmTypesFragment.newInstance(fragment, selectedTypes)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment, AlarmTypesFragment.TAG)
                    .commit()
        }
    }
}
