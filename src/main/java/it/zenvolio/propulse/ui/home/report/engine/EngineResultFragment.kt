/*
 * Hosts the engine report tabs: a ViewPager linked to a TabLayout and filled by an
 * EngineReportPagerAdapter. On view creation the range runs from the start of today to now.
 * showEngineResult swaps in a new adapter for another range and jumps to the overview tab. The
 * adapter field is replaced on each call, never updated in place.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

class EngineResultFragment : BaseFragment() {
    lateinit var adapter: EngineReportPagerAdapter

    companion object {
        fun getTag() = fragmentTag
        private var fragmentTag: String = "TAG_FRAGMENT_ENGINE_RESULT"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_engine_result, container, false)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val from = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
        val to = DateTime.now(GregorianChronology.getInstance())
        // context!! throws if the fragment is not attached.
        adapter = EngineReportPagerAdapter(context!!, childFragmentManager, from, to)
        requireView().findViewById<ViewGroup>(R.id.engine_pager).isEnabled = false
        requireView().findViewById<ViewPager>(R.id.engine_pager).adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // the adapter is set.
        requireView().findViewById<TabLayout>(R.id.engine_tabs).setupWithViewPager(requireView().findViewById(R.id.engine_pager))
    }

    fun showEngineResult(from: DateTime, to: DateTime) {
        // The new adapter reuses childFragmentManager, and the linked TabLayout follows the
        // adapter change. After the swap the pager is switched to position 1, the overview page.
        adapter = EngineReportPagerAdapter(context!!, childFragmentManager, from, to)
        requireView().findViewById<ViewPager>(R.id.engine_pager).adapter = adapter
                    (requireView().findViewById(R.id.engine_pager) as NotScrollableViewpager).currentItem =1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
