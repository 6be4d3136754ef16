/*
 * Shows, for one date range, a list of equipment units, each of which expands into one row per day
 * with the engine on/off schedule and on-time. onCreate asks the view model for the login and the
 * equipment list. The observers set up in onViewCreated fill `equipment` and build the list, store
 * each unit's report in `dataByUnit`, and write the range into the legend. Expanding a header
 * records the unit in `expandedUnitIds` and requests that unit's report, and its arrival rebinds
 * every row. A range picked on the date selection screen comes back through onActivityResult,
 * which resets expansions, reloads, and passes the range on to EngineResultFragment.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.UserSettings
import it.zenvolio.propulse.model.EngineSlotParsed
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.util.drawableId
import it.zenvolio.propulse.util.tint
import app.product.ProductType
import app.ui.clicks
import app.arch.livedata.observer.observe
import app.result.LoadingState
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.fragment_engine_overview.*
import kotlinx.android.synthetic.main.view_engine_item.view.*
import kotlinx.android.synthetic.main.view_engine_item_child.view.*
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.chrono.GregorianChronology

class EngineOverviewFragment : BaseFragment() {

    /**
     * The same requestCode launches the date selection and matches its result, and the two keys
     * name the range entries in the fragment arguments.
     */
    companion object {
        var requestCode = 1
            private set
        var extraFromKey = "EXTRA_FROM"
            private set
        var extraToKey = "EXTRA_TO"
            private set

        /**
         * Writes the range into a fresh Bundle that replaces the given fragment's arguments;
         * onCreate reads those two entries back.
         */
        fun newInstance(fragment: EngineOverviewFragment, from: DateTime, to: DateTime): EngineOverviewFragment {
            val args = Bundle()
            args.putSerializable(extraFromKey, from)
            args.putSerializable(extraToKey, to)
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateEmptyState(empty: Boolean) {
        if (empty) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    /**
     * Runs on every equipment list delivery, so the layout manager and adapter are set again each
     * time; it also hides the loading indicator shown in onViewCreated.
     */
    private fun initRecyclerView() {
        updateEmptyState(equipment.isEmpty())
        rv.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        rv.adapter = adapter
        handleLoadingState(LoadingState.HIDE)
    }

    fun setUnitId(unitId: String) {
    }

    fun setPosition(position: Int) {
    }

    /**
     * Returns true only when the unit is now expanded. For example, an id not in the set is added,
     * gets the close icon and returns true, and the caller then requests its report.
     */
    fun toggleAccordion(id: String, accordionClose: ImageView): Boolean {
        return if (expandedUnitIds.contains(id)) {
            expandedUnitIds.remove(id)
            Glide.with(accordionClose.context).load(R.drawable.ic_accordion_open).into(accordionClose)
            false
        } else {
            expandedUnitIds.add(id)
            Glide.with(accordionClose.context).load(R.drawable.ic_accordion_close).into(accordionClose)
            true
        }
    }

    private lateinit var resultViewModel: EngineOverviewResultViewModel

    /**
     * The range defaults to today's start of day until now, unless the arguments or a date
     * selection result overwrite it.
     */
    var from: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
        private set
    var to: DateTime = DateTime.now(GregorianChronology.getInstance())
        private set

    /**
     * Adapter positions come from elementAt on this set, so row order follows the set's iteration
     * order; each delivery replaces the whole set.
     */
    var equipment: Set<EquipmentInfo> = HashSet()

    /**
     * Survives row recycling so that bind can restore each row's open or closed state; a new range
     * clears it.
     */
    val expandedUnitIds: MutableSet<String> = HashSet()

    /**
     * Maps a unit id to its report by day; an arriving report for a unit overwrites that unit's
     * entry.
     */
    val dataByUnit = HashMap<String, Map<LocalDate, List<EngineSlotParsed>>>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EngineOverviewFragment.requestCode && resultCode == Activity.RESULT_OK) {
            // The range comes from the date selection screen's own result keys, not from the
            // companion keys.
            val from = data?.getSerializableExtra(EngineOverviewDateSelectionActivity.getFromKey()) as DateTime
            val to = data.getSerializableExtra(EngineOverviewDateSelectionActivity.getToKey()) as DateTime

            this.from = from
            this.to = to

            expandedUnitIds.clear()

            // Reloading the equipment list makes its observer rebuild the list with the new range.
            resultViewModel.loadLogin()
            resultViewModel.loadEquipments()

            (activity
                ?.supportFragmentManager
                ?.findFragmentByTag(EngineResultFragment.getTag()) as? EngineResultFragment)
                ?.showEngineResult(this.from, this.to)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments override the default range only for keys that are present, so a missing key
        // keeps the default.
        resultViewModel = ViewModelProviders.of(this, viewModelFactory).get(EngineOverviewResultViewModel::class.java)

        arguments?.let {
            if (it.containsKey(extraFromKey))
                from = it.getSerializable(extraFromKey) as DateTime
            if (it.containsKey(extraToKey))
                to = it.getSerializable(extraToKey) as DateTime
        }

        resultViewModel.loadLogin()
        resultViewModel.loadEquipments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_engine_overview, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of the three legend dots is the same circle drawable, tinted with the colour for
        // on, off or no data.
        legend_on.background =
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_circle
            )?.tint(ContextCompat.getColor(view.context, R.color.engine_on))

        legend_off.background =
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_circle
            )?.tint(ContextCompat.getColor(view.context, R.color.engine_off))

        legend_no_data.background =
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_circle
            )?.tint(ContextCompat.getColor(view.context, R.color.engine_no_data))

        change_date_btn.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        change_date_btn.clicks {
            navigator.openDateSelection(this, from, to, requestCode)
        }

        // The indicator is shown before observing; it is hidden again by initRecyclerView or by
        // the second callback.
        handleLoadingState(LoadingState.SHOW)
        // The second callback hides the loading indicator and the third hides the empty view.
        observe(resultViewModel.equipmentListState, { equipList ->
            equipment = equipList.toHashSet()
            initRecyclerView()
        }, {
            handleLoadingState(LoadingState.HIDE)
        }, {
            empty_view.visibility = View.GONE
        })

        // A full notifyDataSetChanged is needed because the row's position is not known here; bind
        // then draws the child rows of every expanded unit.
        observe(resultViewModel.engineReportState, {
            dataByUnit[it.unitId] = it.data
            adapter.notifyDataSetChanged()
        }, {
            hideLoading()
        }, {
        })

        observe(resultViewModel.loginState, { login ->

            val format =
                SimpleDateFormat((login.userSetting ?: UserSettings()).javaDateFormat + " " + (login.userSetting ?: UserSettings()).javaTimeFormat)
            legend_range.text = resources.getString(
                R.string.engine_range_value,
                format.format(from.toDate()),
                format.format(to.toDate())
            )
            // Rows bound before the login arrived get their dates now.
            adapter.notifyDataSetChanged()
        }, {
        })
    }

    /**
     * Created with the fragment and shared by the observers and the header click handler.
     */
    val adapter = EquipmentAdapter()

    inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: EquipmentInfo) {

            itemView.equip_name_tv.text = item.unitName ?: ""
            itemView.equip_iv.setImageResource(
                drawableId(
                    item.typeCode,
                    itemView.equip_iv.context,
                    R.drawable.icon_wolf_general
                )
            )
            // The icon is tinted with the primary colour only for the BLEND_PLUS product type.
            if (ProductType.current == ProductType.BLEND_PLUS) {
                itemView.equip_iv.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }

            // Holders are reused, so the icon must be set from expandedUnitIds on every bind.
            if (expandedUnitIds.contains(item.unitId)) {
                Glide.with(itemView.accordion_close.context).load(R.drawable.ic_accordion_close).into(itemView.accordion_close)
            } else {
                Glide.with(itemView.accordion_close.context).load(R.drawable.ic_accordion_open).into(itemView.accordion_close)
            }

            // Collapsing only rebinds this row, which clears its children. Expanding shows loading
            // and requests the report, and the child rows appear when the report observer rebinds
            // the list.
            itemView.header.clicks {
                this@EngineOverviewFragment.setUnitId(item.unitId)
                this@EngineOverviewFragment.setPosition(this.adapterPosition)

                if (!toggleAccordion(item.unitId, itemView.accordion_close)) {
                    adapter.notifyItemChanged(this.adapterPosition)
                    return@clicks
                }

                showLoading()
                resultViewModel.loadEngineReport(from, to, item.unitId)
            }

            // Children are removed first because a reused holder may still hold another unit's
            // rows.
            itemView.childs.removeAllViews()
            if (expandedUnitIds.contains(item.unitId)) {
                val data = dataByUnit[item.unitId]

                // A unit that is expanded but whose report has not arrived yet also has no data,
                // so it shows the no-results view until the report comes.
                if (data != null && !data.isEmpty()) {
                    // One child row is added for each day key, in the map's iteration order.
                    data.keys.toList().forEach { date ->

                        val v = layoutInflater.inflate(
                            R.layout.view_engine_item_child,
                            itemView.childs,
                            false
                        )
                        // The date is formatted with the user's date format alone; with no user
                        // setting the UserSettings defaults apply. Without a login yet the row
                        // waits for the rebind that the login brings.
                        resultViewModel.loginState.currentValue()?.let { login ->
                            val s = SimpleDateFormat((login.userSetting ?: UserSettings()).javaDateFormat).format(date.toDate())

                            // On-time is taken from the day's first slot, or is empty when that
                            // day's list is missing.
                            val onTime = data[date]?.get(0)?.onTime ?: ""

                            v.date_tv.text = s

                            v.onTime_tv.text =
                                Vocabulary.getTranslation(itemView.context!!, getString(R.string.vocabulary_on_time))
                            // Hours, minutes and seconds come from the second, third and fourth
                            // colon-separated fields; the first field is not shown.
                            val onTimeParts = onTime.split(":")
                            v.ontime_hours.text = onTimeParts[1]
                            v.ontime_minutes.text = onTimeParts[2]
                            v.ontime_seconds.text = onTimeParts[3]
                        }

                        // The bar spans the whole day, from 00:00:00 to 23:59:59, and draws that
                        // day's slots.
                        v.engine_bar.let {
                            it.setSchedule(
                                LocalTime(0, 0, 0),
                                LocalTime(23, 59, 59),
                                data[date] ?: emptyList()
                            )
                        }

                        itemView.childs.addView(v)
                    }
                    hideLoading()
                } else {
                    hideLoading()
                    val v = layoutInflater.inflate(
                        R.layout.view_fleet_no_results,
                        itemView.childs,
                        false
                    )
                    itemView.childs.addView(v)
                }
            }
        }

        // Called from onViewRecycled; it swaps the header handler for a no-op so a recycled row
        // cannot start a report load.
        fun unbind() {
            itemView.equip_name_tv.text = ""
            itemView.header.clicks { }
            itemView.childs.removeAllViews()
        }
    }

    /**
     * Positions map straight to equipment.elementAt, so any change to the set must be followed by
     * a notify.
     */
    inner class EquipmentAdapter : RecyclerView.Adapter<EngineOverviewFragment.EquipmentViewHolder>() {
        override fun onBindViewHolder(holder: EngineOverviewFragment.EquipmentViewHolder, position: Int) {
            holder.bind(equipment.elementAt(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EngineOverviewFragment.EquipmentViewHolder =
            EquipmentViewHolder(layoutInflater.inflate(R.layout.view_engine_item, parent, false))

        override fun getItemCount(): Int = equipment.size

        override fun onViewRecycled(holder: EngineOverviewFragment.EquipmentViewHolder) {
            holder.unbind()
        }
    }
}
