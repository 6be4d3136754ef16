/*
 * Shows, for each piece of equipment over a date range, a pie chart and a legend of how its time
 * splits across statuses. The fragment gets its view model and copies the from/to dates from its
 * arguments into it. It then observes the view model's items. Each emission is sorted by unit name
 * and bound to a fresh RecyclerView adapter, where each row computes percentages from summed
 * status seconds, draws one slice per status in its status colour and rebuilds its legend.
 * newInstance must set the arguments before the view is created, since onViewCreated reads both
 * dates from them.
 */
package it.zenvolio.propulse.ui.home.report.equipmentstatus

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.EquipmentStatus
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.toHexColor
import it.zenvolio.propulse.util.tint
import it.zenvolio.propulse.util.drawableId
import app.product.ProductType
import app.arch.livedata.observer.observe
import java.text.DecimalFormat
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_equip_chart.*
import org.joda.time.DateTime

class EquipmentStatusReportFragment : ContainerFragment() {

    private var viewModel: EquipmentStatusViewModel? = null
    /**
     * True only between onViewCreated and onDestroyView; attachViewModel checks it so observing
     * never starts before a view exists.
     */
    private var viewCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_equip_chart, container, false)
    }

    override fun onDestroyView() {
        // Cleared so that a later attachViewModel call waits for the next view instead of
        // observing against this destroyed one.
        viewCreated = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so the same instance comes back when the view
        // is recreated.
        val vm = ViewModelProviders.of(this, viewModelFactory)
            .get(EquipmentStatusViewModel::class.java)

        // viewCreated is still false here, so this only stores the view model; observing starts
        // below once the flag is set.
        attachViewModel(vm)

        arguments?.let {

            // Both keys must be present, as newInstance puts them; the stored dates are then
            // handed to setDateRange.
            viewModel?.fromDate = it.getSerializable(EXTRA_FROM) as DateTime
            viewModel?.toDate = it.getSerializable(EXTRA_TO) as DateTime

            viewModel?.apply {
                setDateRange(fromDate, toDate)
            }
        }
        viewCreated = true
        observe()
    }

    fun attachViewModel(vm: EquipmentStatusViewModel) {
        this.viewModel = vm
        // The view model can be attached before the view exists. Observing is then deferred until
        // onViewCreated sets viewCreated and calls observe, so each created view observes only
        // once.
        if (viewCreated) observe()
    }

    fun observe() {
        viewModel?.apply {
            // Qualified with the fragment so the imported observe helper is called, not this
            // method; the three lambdas handle the items, errors and the loading state.
            this@EquipmentStatusReportFragment.observe(
                this.items,
                {
                    showItems(it)
                },
                {
                    // An error is passed to ErrorHandler only while the fragment is attached to an
                    // activity.
                    activity?.let { activity ->
                        ErrorHandler.handle(activity, it, navigator)
                    }
                },
                {
                    handleLoadingState(it)
                }
            )
        }
    }

    private fun showItems(items: List<Pair<EquipmentInfo, List<EquipmentStatus>>>) {
        // The sorted list replaces items before the adapter is built, because the adapter reads
        // items by position.
        this.items = items.sortedWith(UnitNameComparator())
        setEmptyViewVisible(this.items.isEmpty())
        // A new layout manager and adapter are set on every emission, so the whole list is rebound
        // rather than updated item by item.
        rv.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rv.adapter = ItemAdapter()
    }

    private fun setEmptyViewVisible(empty: Boolean) {
        if (empty) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    /**
     * Backing list for ItemAdapter; only showItems replaces it.
     */
    var items = emptyList<Pair<EquipmentInfo, List<EquipmentStatus>>>()
        private set

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(layoutInflater.inflate(R.layout.view_equipment_chart, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Pair<EquipmentInfo, List<EquipmentStatus>>) {

            with(itemView) {

                val equipmentName = findViewById<VocabularyTextView>(R.id.equip_name_tv)
                equipmentName.text = item.first.unitName ?: ""

                // Sums every status, including any that SMART_TRAC hides below, so legend
                // percentages are shares of the full time. For example, 1800 s shown out of 5400 s
                // in total, with 3600 s hidden, gives 33.33%.
                var totalSeconds = 0
                item.second.forEach {
                    totalSeconds += it.statusSeconds?.toInt() ?: 0
                }

                // Only BLEND_PLUS tints the icon with the primary colour.
                when (ProductType.current) {
                    ProductType.BLEND_PLUS -> findViewById<ImageView>(R.id.equip_iv).setColorFilter(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                }
                findViewById<ImageView>(R.id.equip_iv).setImageResource(
                    drawableId(item.first.typeCode, 
                        findViewById<ImageView>(R.id.equip_iv).context,
                        R.drawable.icon_wolf_general
                    )
                )

                // SMART_TRAC leaves travel, key-on and engine-on statuses out of the chart
                val filteredStatuses: List<EquipmentStatus> = when (ProductType.current) {
                    ProductType.SMART_TRAC -> item.second.filter { it.statusCode != "TRAVEL" && it.statusCode != "KEY_ON_ENGINE_OFF" && it.statusCode != "HIGH_WORKING" && it.statusCode != "ENGINE_ON" }
                    else -> item.second
                }
                // Entries and colors are built from the same list in the same order, so slice i
                // gets the colour of status i; null seconds become a zero slice.
                val entries = ArrayList<PieEntry>(filteredStatuses.size)
                filteredStatuses.forEach { entries.add(PieEntry(it.statusSeconds?.toFloat() ?: 0F)) }

                val dataSet = PieDataSet(entries, "")
                // Icons and values are turned off on both the set and the data, so slices show
                // only colour; names and percentages appear in the legend instead.
                dataSet.setDrawIcons(false)
                dataSet.setDrawValues(false)

                val colors: ArrayList<Int> = ArrayList(filteredStatuses.size)
                filteredStatuses.forEach { colors.add(Color.parseColor(toHexColor(it.statusColor))) }

                dataSet.colors = colors

                val data = PieData(dataSet)
                data.setDrawValues(false)
                data.setHighlightEnabled(false)

                // The chart is static, with no touch, rotation, description or legend; invalidate
                // redraws it with the new data.
                findViewById<PieChart>(R.id.chart).setDrawMarkers(false)
                findViewById<PieChart>(R.id.chart).setTouchEnabled(false)
                findViewById<PieChart>(R.id.chart).isRotationEnabled = false
                findViewById<PieChart>(R.id.chart).description.isEnabled = false
                findViewById<PieChart>(R.id.chart).legend.isEnabled = false
                findViewById<PieChart>(R.id.chart).data = data
                findViewById<PieChart>(R.id.chart).invalidate()

                // If every slice is zero, the chart is hidden. This happens when all seconds are
                // null or 0, or when every status is filtered out.
                val validStatusCount = entries.filter { it.value > 0 }.count()
                if (validStatusCount == 0) {
                    findViewById<PieChart>(R.id.chart).visibility = View.GONE
                } else {
                    findViewById<PieChart>(R.id.chart).visibility = View.VISIBLE
                }

                // Rows are recycled, so the legend is cleared before one entry is added per shown
                // status.
                findViewById<LinearLayout>(R.id.legenda).removeAllViews()
                filteredStatuses.forEach {

                    val v = layoutInflater.inflate(
                        R.layout.view_equipment_chart_item,
                        findViewById<LinearLayout>(R.id.legenda),
                        false
                    )

                    // The legend dot is the circle drawable tinted with the same status colour as
                    // its slice; activity!! requires the fragment to be attached while binding.
                    v.findViewById<View>(R.id.circle).background =
                        ContextCompat.getDrawable(activity!!, R.drawable.ic_circle)?.tint(
                            Color.parseColor(toHexColor(it.statusColor))
                        )

                    v.findViewById<VocabularyTextView>(R.id.status_name_tv).text = it.status

                    val DECIMAL_FORMAT = DecimalFormat("##.##")

                    // This status's seconds times 100, divided by the total, or 0 when the total
                    // is 0. For example, 900 of 3600 s gives 25, shown as "25%". The "##.##"
                    // format keeps at most two decimals, so 1 of 3 s shows "33.33%".
                    val percentFull = totalSeconds.let { total ->
                        if (total != 0) it.statusSeconds.let { seconds ->
                            (seconds?.toFloat() ?: 0F) * 100 / total
                        } else 0F
                    }

                    v.findViewById<VocabularyTextView>(R.id.status_percent_tv).text =
                        "${DECIMAL_FORMAT.format(percentFull)}%"

                    findViewById<LinearLayout>(R.id.legenda).addView(v)
                }
            }
        }
    }

    companion object {

        /**
         * Bundle keys for the report's start and end DateTime values.
         */
        val EXTRA_FROM = "EXTRA_FROM"
        val EXTRA_TO = "EXTRA_TO"

        /**
         * Sets the arguments on the given instance and returns that same fragment; no new fragment
         * is created.
         */
        fun newInstance(equipFragment: EquipmentStatusReportFragment, from: DateTime, to: DateTime) =
            equipFragment.apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_FROM, from)
                    putSerializable(EXTRA_TO, to)
                }
            }
    }
}
