/*
 * Shows the equipment status report as a scrolling list with one card per unit, each holding one
 * row per status with a tinted colour dot, a name and a formatted duration. The date range comes
 * from the fragment arguments and is pushed into EquipmentStatusViewModel in onViewCreated.
 * loadData then observes the view model, and each delivered list goes through showItems, which
 * sorts it with ItemComparator, switches to the empty view when needed and attaches a new
 * EquipmentAdapter. The adapter and view holders read the sorted items field, and viewCreated
 * makes setViewModel wait until the views exist before loading.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import core.arch.lifecycle.observer.LiveDataObserver
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.util.DateLabelFormatter
import it.zenvolio.propulse.util.drawableId
import it.zenvolio.propulse.util.tint
import it.zenvolio.propulse.util.toHexColor
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.fragment_equip_table.*
import kotlinx.android.synthetic.main.view_equipment_table.view.*
import kotlinx.android.synthetic.main.view_equipment_table_item.view.*
import org.joda.time.DateTime

class EquipmentTableFragment : ContainerFragment() {
    /**
     * Sorted snapshot that the adapter indexes into; showItems replaces it as a whole, and only
     * this class can assign it.
     */
    var items = emptyList<Pair<EquipmentInfo, List<EquipmentStatus>>>()
        private set
    private var viewModel: EquipmentStatusViewModel? = null
    /**
     * True from onViewCreated until onDestroyView, so setViewModel never starts observing before
     * the views used by showItems exist.
     */
    private var viewCreated = false

    companion object EquipmentTableArgs{
        val extraFromKey = "EXTRA_FROM"
        val extraToKey = "EXTRA_TO"

        /**
         * Writes the range into the arguments of the given instance and returns that same
         * instance, so the dates survive recreation through the Bundle.
         */
        fun newInstance(
            fragment: EquipmentTableFragment, from: DateTime, to: DateTime
        ) = fragment.apply {
            arguments = Bundle().apply {
                putSerializable(extraFromKey, from)
                putSerializable(extraToKey, to)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_equip_table, container, false)
    }

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setViewModel runs while viewCreated is still false, so it does not load; the single
        // loadData call comes after the flag is set below.
        setViewModel(ViewModelProviders.of(this, viewModelFactory).get(EquipmentStatusViewModel::class.java))
        arguments?.let { args ->
            viewModel?.fromDate = args.getSerializable(extraFromKey) as DateTime
            viewModel?.toDate = args.getSerializable(extraToKey) as DateTime
            viewModel?.setDateRange(viewModel!!.fromDate, viewModel!!.toDate)
        }
        viewCreated = true
        loadData()
    }

    private fun showItems(list: List<Pair<EquipmentInfo, List<EquipmentStatus>>>) {
        // A new layout manager and adapter are built on each delivery instead of notifying the old
        // adapter, so every row is bound again from the new items.
        items = list.sortedWith(ItemComparator())
        toggleEmptyView(items.isEmpty())
        rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv.adapter = EquipmentAdapter()
    }

    private fun toggleEmptyView(empty: Boolean) {
        if (empty) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    fun loadData() {
        viewModel?.apply {
            // Observation is tied to this fragment's lifecycle; lists go to showItems, errors go
            // to ErrorHandler with the hosting activity, and loading state goes to
            // handleLoadingState.
            LiveDataObserver.observe(this@EquipmentTableFragment,
                items,
                {list -> showItems(list)},
                {error ->
                    activity?.apply {
                        ErrorHandler.handle(this, error, navigator)
                    }
                },
                {result -> handleLoadingState(result)}
            )
        }
    }

    fun setViewModel(vm: EquipmentStatusViewModel) {
        viewModel = vm
        // A view model set later starts a new observation only if the views already exist.
        if (viewCreated) {
            loadData()
        }
    }

    inner class EquipmentAdapter : RecyclerView.Adapter<EquipmentViewHolder>() {
        override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
            holder.bindItem(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
            return EquipmentViewHolder(layoutInflater.inflate(R.layout.view_equipment_table, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: Pair<EquipmentInfo, List<EquipmentStatus>>) {
            itemView.apply {
                equip_name_tv.text = item.first.unitName ?: ""
                if (ProductType.current == ProductType.BLEND_PLUS) {
                    equip_iv.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                equip_iv.setImageResource(
                    drawableId(
                        item.first.typeCode, equip_iv.context,
                        R.drawable.icon_wolf_general
                    )
                )
                // Holders are recycled, so rows from the unit bound before must be cleared before
                // this unit's rows are added.
                table.removeAllViews()
                // Smart Trac hides the travel and engine states
                val statusFiltered = when(ProductType.current) {
                    ProductType.SMART_TRAC -> item.second.filter {
                        it.statusCode != "TRAVEL" && it.statusCode != "KEY_ON_ENGINE_OFF" &&
                                it.statusCode != "HIGH_WORKING" && it.statusCode != "ENGINE_ON"
                    }
                    else -> item.second
                }
                // Adds one inflated row per remaining status in list order, and an empty list
                // leaves the card with no rows; products other than Smart Trac keep every status
                // unchanged.
                statusFiltered.forEach { status ->
                    val rowItem = layoutInflater.inflate(R.layout.view_equipment_table_item, table, false).apply {
                        circle.background = ContextCompat.getDrawable(activity!!, R.drawable.ic_circle)?.let {
                            // toHexColor turns statusColor into a string for Color.parseColor,
                            // which throws if the string is malformed.
                            it.tint(Color.parseColor(toHexColor(status.statusColor)))
                        }
                        status_name_tv.text = status.status
                        // A null statusSeconds sets the hours text to null, which shows as empty
                        // instead of a formatted zero.
                        status_hours_tv.text = status.statusSeconds?.let {
                                status_hours -> DateLabelFormatter.format(status_hours, activity!!)
                        }
                    }
                    table.addView(rowItem)
                }
            }
        }
    }

    private class ItemComparator : Comparator<Pair<EquipmentInfo, List<EquipmentStatus>>> {
        override fun compare(
            o1: Pair<EquipmentInfo, List<EquipmentStatus>>,
            o2: Pair<EquipmentInfo, List<EquipmentStatus>>
        ): Int {
            // compareValues puts null before any name, so units without a unitName come first:
            // names B, null, A sort to null, A, B.
            return compareValues(o1.first.unitName, o2.first.unitName)
        }
    }
}
