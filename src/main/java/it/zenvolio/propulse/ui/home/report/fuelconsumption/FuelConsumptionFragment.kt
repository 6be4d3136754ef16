/*
 * Shows a fuel consumption report for a date range and a set of equipment units as two single-bar
 * charts, one for average fuel rate and one for fuel burned, plus total on-hours. newInstance
 * stores the range and icon in the arguments. onViewCreated attaches observers and then asks the
 * view model for equipment, and that equipment result triggers the report load for all unit ids.
 * When the report arrives, its first entry feeds both charts: the setup methods style each chart,
 * then the bind methods scale its axis and draw the bar, and the user's unit settings supply the
 * labels.
 */
package it.zenvolio.propulse.ui.home.report.fuelconsumption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.topcontierra.blend.R
import app.arch.livedata.observer.observe
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.FuelConsumptionResponse
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import kotlinx.android.synthetic.main.fragment_fuel_consumption_result.*
import org.joda.time.DateTime

class FuelConsumptionFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var fuelConsumptionViewModel: FuelConsumptionViewModel

    /**
     * Empty hides both charts and shows the empty view, and otherwise the charts and their unit
     * labels are shown. The empty case does not hide the unit labels, so they keep whatever
     * visibility they already had.
     */
    private fun updateChartVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            barchart.visibility = View.GONE
            barchart_liters.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            barchart.visibility = View.VISIBLE
            barchart_liters.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
            fuel_measure_unit_tv.visibility = View.VISIBLE
            liters_unit_tv.visibility = View.VISIBLE
        }
    }

    /**
     * Applies fixed styling to the fuel rate chart, with scaling off and the touch listener
     * cleared, then binds the data; setupLitersChart repeats the same steps on the liters chart.
     */
    private fun setupBarChart(graphData: List<FuelConsumptionResponse>) {
        barchart.setDrawBarShadow(false)
        barchart.setDrawValueAboveBar(false)
        barchart.description.isEnabled = false
        barchart.setMaxVisibleValueCount(3)
        barchart.setScaleEnabled(false)
        barchart.setDrawGridBackground(false)
        barchart.setFitBars(false)
        barchart.setOnTouchListener(null)

        // change the position of the y-labels
        barchart.axisRight.isEnabled = false
        barchart.axisLeft.setDrawGridLines(false)
        barchart.xAxis.setDrawGridLines(false)
        barchart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // remove spacing
        barchart.axisLeft.spaceBottom = 0f
        barchart.axisRight.spaceBottom = 0f

        bindFuelChart(graphData)
    }

    private fun setupLitersChart(graphData: List<FuelConsumptionResponse>) {
        barchart_liters.setDrawBarShadow(false)
        barchart_liters.setDrawValueAboveBar(false)
        barchart_liters.description.isEnabled = false
        barchart_liters.setMaxVisibleValueCount(3)
        barchart_liters.setScaleEnabled(false)
        barchart_liters.setDrawGridBackground(false)
        barchart_liters.setFitBars(false)
        barchart_liters.setOnTouchListener(null)

        // change the position of the y-labels
        barchart_liters.axisRight.isEnabled = false
        barchart_liters.axisLeft.setDrawGridLines(false)
        barchart_liters.xAxis.setDrawGridLines(false)
        barchart_liters.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // remove spacing
        barchart_liters.axisLeft.spaceBottom = 0f
        barchart_liters.axisRight.spaceBottom = 0f

        bindLitersChart(graphData)
    }

    /**
     * Draws one bar for the first report entry's fuelAverage and scales the left axis to it. Later
     * entries are ignored, and null or empty input leaves the chart and the value text untouched.
     */
    private fun bindFuelChart(data: List<FuelConsumptionResponse>?) {
        if (data == null || data.isEmpty()) return

        val xValues = mutableListOf<String>()
        val entries = mutableListOf<BarEntry>()

        xValues.clear()
        // The formatter gets a single blank label and has no text for the other indexes, so the x
        // axis shows no readable labels.
        xValues.add(" ")

        data.firstOrNull()?.let {
            fuel_value_tv.text = it.fuelAverage.toString()
            val range = it.fuelAverage
            fuel_value_measure_unit_tv.visibility = View.VISIBLE
            // Values up to 10 get a fixed 0 to 10 axis, and values above 10 up to 100 get a 0 to
            // 100 axis; exactly 10 matches the first branch. Larger values get 10% headroom, so
            // 500 gives a maximum of 550.
            val maxAxisRangeValue = when {
                range in 0f..10f -> 10f
                range in 10f..100f -> 100f
                else -> it.fuelAverage + it.fuelAverage * 0.1f
            }
            // Within 0 to 100 there are always 10 labels. Above that there is one label per 50
            // units of axis, kept between 10 and 15: 600 gives a 660 axis and 13.2 rounds up to
            // 14; 200 gives 4.4, which rounds up to 5 and is raised to 10; 1000 gives 22, which is
            // cut to 15.
            val labelCount =
                if (range in 0f..100f) 10
                else ceil(maxAxisRangeValue / 50).toInt().coerceAtLeast(10).coerceAtMost(15)

            barchart.axisLeft.run {
                axisMaximum = maxAxisRangeValue
                axisMinimum = 0f
                setLabelCount(labelCount)
            }

            // The real value sits at x = 1 between zero-height bars at x = 0 and x = 2, so the one
            // visible bar stays centered with an empty slot on each side.
            val defaultIndex = 1
            entries.add(BarEntry(0f, 0f))
            entries.add(BarEntry(defaultIndex.toFloat(), it.fuelAverage))
            entries.add(BarEntry(defaultIndex.toFloat() * 2, 0F))
        }

        barchart.xAxis.run {
            valueFormatter = IndexAxisValueFormatter(xValues)
        }

        val dataSet = BarDataSet(entries, "Data Set").apply {
            setColors(*intArrayOf(ColorTemplate.rgb("#43A1DA")))
            setDrawValues(false)
        }

        // Assigning new data replaces the previous report's bar rather than adding to it.
        barchart.data = BarData(dataSet)

        // invalidate redraws with the new data, and animateY then grows the bar upward over 500
        // ms.
        barchart.invalidate()
        barchart.animateY(500)

        val legend = barchart.legend
        legend.isEnabled = false
    }


    /**
     * Draws like bindFuelChart, but uses fuelBurned on the liters chart and its own value text.
     */
    private fun bindLitersChart(data: List<FuelConsumptionResponse>?) {
        if (data == null || data.isEmpty()) return

        val xValues = mutableListOf<String>()
        val entries = mutableListOf<BarEntry>()

        xValues.clear()
        xValues.add(" ")

        data.firstOrNull()?.let {
            fuel_burned_value_tv.text = it.fuelBurned.toString()
            val range = it.fuelBurned
            fuel_burned_value_measure_unit_tv.visibility = View.VISIBLE
            val maxAxisRangeValue = when {
                range in 0f..10f -> 10f
                range in 10f..100f -> 100f
                else -> it.fuelBurned + it.fuelBurned * 0.1f
            }
            // Tests the axis maximum rather than the value, yet gives the same result as the fuel
            // chart's rule. The maximum is exactly 10 or 100 when fuelBurned is within 0 to 100,
            // and lies outside both ranges otherwise.
            val labelCount =
                if ((maxAxisRangeValue in 0f..10f) || (maxAxisRangeValue in 10f..100f)) 10
                else ceil(maxAxisRangeValue / 50).toInt().coerceAtLeast(10).coerceAtMost(15)

            barchart_liters.axisLeft.run {
                axisMaximum = maxAxisRangeValue
                axisMinimum = 0f
                setLabelCount(labelCount)
            }

            val defaultIndex = 1
            entries.add(BarEntry(0f, 0f))
            entries.add(BarEntry(defaultIndex.toFloat(), it.fuelBurned))
            entries.add(BarEntry(defaultIndex.toFloat() * 2, 0F))
        }

        barchart_liters.xAxis.run {
            valueFormatter = IndexAxisValueFormatter(xValues)
        }

        val dataSet = BarDataSet(entries, "Data Set").apply {
            setColors(*intArrayOf(ColorTemplate.rgb("#43A1DA")))
            setDrawValues(false)
        }

        barchart_liters.data = BarData(dataSet)

        barchart_liters.invalidate()
        barchart_liters.animateY(500)

        val legend = barchart_liters.legend
        legend.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_fuel_consumption_result, container, false)

    /**
     * Both observers are attached before the loadEquipment call at the end, so the equipment
     * result and the report it triggers are both handled here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fuelConsumptionViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FuelConsumptionViewModel::class.java)

        // Each equipment emission restarts the report: the range and icon come from the arguments,
        // and every unit id is sent in one request.
        observe(
            fuelConsumptionViewModel.equipmentState, { units ->
                val bundle = arguments
                // Without arguments no report is requested, though the equipment name is still set
                // below.
                if (bundle != null) {
                    // Both casts throw if a key is missing, so the arguments must come from
                    // newInstance or carry the same keys.
                    val from = bundle.getSerializable(fromKey) as DateTime
                    val to = bundle.getSerializable(toKey) as DateTime
                    val resIcon = bundle.getInt(radioIconKey)
                    Glide.with(requireContext())
                        .load(resIcon)
                        .into(equipment_icon_in_checkbox_item_iv)
                    // Uses a 24-hour clock with seconds, and the same formatter renders both ends
                    // of the range.
                    val sdf = SimpleDateFormat(
                        "yyyy/MM/dd HH:mm:ss",
                        Locale.getDefault()
                    )
                    legend_range.text = resources.getString(
                        R.string.engine_range_value,
                        sdf.format(from.toDate()),
                        sdf.format(to.toDate())
                    )
                    val ids = units.map { it.unitId }
                    fuelConsumptionViewModel.loadFuelConsumptionReport(
                        from = from,
                        to = to,
                        unitIds = ids
                    )
                }
                // With several units the name of the last one is shown, and a null name shows as
                // empty text.
                if (units.isNotEmpty()) {
                    val last = units.last()
                    equipment_name_tv.text = last.unitName ?: ""
                }
            }
        )

        // Success carries a pair: the report entries first, and second an object holding the
        // user's measure-unit settings used for the labels.
        observe(fuelConsumptionViewModel.reportState,
            success = {
                val isEmpty = it.first.isEmpty()
                if (!isEmpty) {
                    setupBarChart(it.first)
                    setupLitersChart(it.first)
                    total_on_hour.visibility = View.VISIBLE
                    // On-hours come from the first entry only, and a missing value shows as 0.0h.
                    val onhour = it.first.firstOrNull()
                    total_on_hour_value.text = "${onhour?.onTime ?: 0f}h"
                    total_on_hour_value.visibility = View.VISIBLE
                    // Flow-rate and volume labels are looked up by type code, and a missing
                    // setting leaves the label empty instead of failing.
                    fuel_measure_unit_tv.text = it.second.userMuSettings.find {
                        it.muTypeCode == "FLOWRATES"
                    }?.muLabel ?: ""
                    fuel_value_measure_unit_tv.text = it.second.userMuSettings.find {
                        it.muTypeCode == "FLOWRATES"
                    }?.muLabel ?: ""
                    liters_unit_tv.text = it.second.userMuSettings.find {
                        it.muTypeCode == "VOLUME"
                    }?.muLabel ?: ""
                    fuel_burned_value_measure_unit_tv.text = it.second.userMuSettings.find {
                        it.muTypeCode == "VOLUME"
                    }?.muLabel ?: ""
                }
                updateChartVisibility(it.first.isNullOrEmpty())
            },
            error = { },
            loading = { handleLoadingState(it) }
        )

        // Starts the chain, since the equipment result observed above is what triggers the report
        // load.
        fuelConsumptionViewModel.loadEquipment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        val fragmentTag = "TAG_FRAGMENT_FUEL_CONSUMPTION"

        /**
         * Argument keys; onViewCreated reads back the range and icon keys.
         */
        val fromKey = "EXTRA_FROM"
        val toKey = "EXTRA_TO"
        val equipKey = "EXTRA_EQUIP"
        val radioIconKey = "RADIO_ICON"

        /**
         * Fills in the arguments of the fragment passed in instead of creating a new one, replaces
         * any arguments it already had, and returns that same instance.
         */
        fun newInstance(
            fragment: FuelConsumptionFragment,
            from: DateTime,
            to: DateTime,
            equip: Array<EquipmentInfo>,
            radioIcon: Int
        ): FuelConsumptionFragment {
            return fragment.apply {
                arguments = Bundle().apply {
                    putSerializable(fromKey, from)
                    putSerializable(toKey, to)
                    putSerializable(equipKey, equip as Serializable)
                    // The icon goes in as a boxed Int, and getInt in onViewCreated reads the same
                    // value back.
                    putSerializable(radioIconKey, radioIcon)
                }
            }
        }
    }
}
