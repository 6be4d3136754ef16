/*
 * Hosts the equipment status report as a tab strip over a ViewPager whose pages come from
 * EquipmentPagerAdapter. onCreate copies the optional date range from the arguments into a view
 * model scoped to this fragment and calls setDateRange. onViewCreated then hands the same dates to
 * the pager adapter, which builds its pages with childFragmentManager.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import kotlinx.android.synthetic.main.fragment_equip_tabs.*
import org.joda.time.DateTime

class EquipmentTabsFragment : ContainerFragment() {
    private lateinit var adapter: EquipmentPagerAdapter
    /**
     * Set in onCreate, which runs before onViewCreated reads its dates for the pager adapter.
     */
    private lateinit var resultViewModel: EquipmentStatusViewModel

    companion object EquipmentTabsArgs{
        val tagTabsKey = "TAG_FRAGMENT_EQUIP_TABS"
        val extraFromKey = "EXTRA_FROM"
        val extraToKey = "EXTRA_TO"
        fun newInstance(fragment: EquipmentTabsFragment, from: DateTime, to: DateTime) = fragment.apply {
            arguments = Bundle().apply {
                putSerializable(extraFromKey, from)
                putSerializable(extraToKey, to)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultViewModel = ViewModelProviders.of(this, viewModelFactory).get(EquipmentStatusViewModel::class.java)
        arguments?.apply {
            // Each date is copied only when its key exists, so a missing key leaves the view
            // model's current value, which setDateRange then receives.
            if (containsKey(extraFromKey)) {
                resultViewModel.fromDate = getSerializable(extraFromKey) as DateTime
            }
            if (containsKey(extraToKey)) {
                resultViewModel.toDate = getSerializable(extraToKey) as DateTime
            }
        }
        resultViewModel.setDateRange(resultViewModel.fromDate, resultViewModel.toDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_equip_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EquipmentPagerAdapter(context!!, childFragmentManager, resultViewModel.fromDate, resultViewModel.toDate)
        // The pager is marked disabled, and setupWithViewPager links the tab strip to it so that
        // selecting a tab switches pages.
        equipment_pager.isEnabled = false
        equipment_pager.adapter = adapter
        equipment_tabs.setupWithViewPager(equipment_pager)
    }
}
