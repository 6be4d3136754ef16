package it.zenvolio.propulse.ui.home.report.alarms

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.util.firstLetterUpper

internal open class AlarmPagerAdapter(private val context: Context, fm: FragmentManager,
                                      private val alarmType: AlarmTabFragment.AlarmType) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        return AlarmTabFragment.newInstance(position == 1, alarmType)
    }

    override fun getPageTitle(position: Int): CharSequence? {

        return if (position == 0) {
            Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_alarm_unread)).firstLetterUpper()
        } else {
            Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_alarm_read)).firstLetterUpper()
        }

    }
}
