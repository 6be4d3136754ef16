/*
 * Shows a list of equipment. When a row is expanded, it shows that equipment's engine-on slots and
 * their summed duration as hours, minutes and seconds. onCreate reads the from and to dates from
 * the arguments, takes a view model scoped to the activity, and starts loading equipment and
 * login. The equipment-list state fills equipmentInfos and attaches the adapter. Tapping a row
 * header toggles its id in expandedUnitIds and, when the row opens, requests an engine report for
 * fromDate. Each report result is cached in childrenByUnitId by equipment id and triggers a full
 * redraw, in which bind builds the slot list and total for every expanded row.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.arch.livedata.observer.observe
import app.ui.clicks
import com.bumptech.glide.Glide
import com.topcontierra.blend.R
import app.product.ProductType
import it.zenvolio.propulse.model.EngineSlotParsed
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.EngineSlotType
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.util.ErrorHandler
import it.zenvolio.propulse.util.drawableId

import kotlinx.android.synthetic.main.fragment_summary_details.*
import kotlinx.android.synthetic.main.view_engine_item.view.*
import kotlinx.android.synthetic.main.view_engine_summary_item_child.view.*

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.chrono.GregorianChronology

/**
 * Lists the equipments; an expanded item shows its engine-on slots and their total duration.
 */
class EngineSummaryFragment : BaseFragment() {
    companion object {
        val fromKey = "EXTRA_FROM"
        val toKey = "EXTRA_TO"

        /**
         * Adds the dates to the given fragment's arguments and returns that same instance, not a
         * new one. onCreate reads them back under fromKey and toKey.
         */
        fun newInstance(
            fragment: EngineSummaryFragment,
            from: DateTime,
            to: DateTime
        ): EngineSummaryFragment {
            fragment.arguments = Bundle().apply {
                putSerializable(fromKey, from)
                putSerializable(toKey, to)
            }

            return fragment
        }
    }

    private lateinit var calendarViewModel: EngineReportViewModel
    /**
     * Start of today, kept when the arguments carry no from date. toDate likewise defaults to the
     * current instant.
     */
    var fromDate: DateTime = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
        private set
    var toDate: DateTime = DateTime.now(GregorianChronology.getInstance())
        private set

    /**
     * The adapter looks rows up by position with elementAt, so row order follows this set's
     * iteration order. Replacing the set can change which equipment sits at which position.
     */
    var equipmentInfos: Set<EquipmentInfo> = hashSetOf()

    /**
     * Expansion is tracked here by unit id rather than on the holder, so a reused holder redraws
     * the right state for whatever item it is bound to next.
     */
    val expandedUnitIds: MutableSet<String> = hashSetOf()

    val adapter = EquipmentAdapter()

    /**
     * Entries are kept after a row collapses, so re-expanding first shows the cached slots while
     * the new request is under way.
     */
    val childrenByUnitId = hashMapOf<String, List<EngineSlotParsed>>()

    /**
     * Returns true when the row is now expanded. The icon is swapped straight away on the given
     * view. The caller fetches a report on true and only rebinds the row on false.
     */
    fun toggleAccordion(id: String, accordionClose: ImageView): Boolean {
        return if (expandedUnitIds.contains(id)) {
            expandedUnitIds.remove(id)

            Glide.with(accordionClose.context)
                .load(R.drawable.ic_accordion_open)
                .into(accordionClose)

            false

        } else {
            expandedUnitIds.add(id)

            Glide.with(accordionClose.context)
                .load(R.drawable.ic_accordion_close)
                .into(accordionClose)

            true
        }
    }

    fun setSelectedPosition(position: Int) {
    }

    fun setSelectedUnitId(unitUUID: String) {
    }

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so other fragments in that activity share its
        // state. The `!!` throws if the fragment is not attached.
        calendarViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory)[EngineReportViewModel::class.java]

        // A missing key leaves the matching default date in place.
        arguments?.apply {

            if (containsKey(fromKey)) {
                fromDate = getSerializable(fromKey) as DateTime
            }
            if (containsKey(toKey)) {
                toDate = getSerializable(toKey) as DateTime
            }
        }

        calendarViewModel.loadEquipments()
        calendarViewModel.loadLogin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_summary_details, container, false)
    }


    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An error shows the empty view only when no equipment has been received yet. Loading just
        // hides the empty view, and success replaces the set and reattaches the adapter.
        observe(
            calendarViewModel.equipmentListState,
            success = {
                equipmentInfos = it.toSet()
                setupRecyclerView()
            },
            error = { error ->
                updateEmptyState(equipmentInfos.isEmpty())
                activity?.let { ErrorHandler.handle(it, error, navigator) }
            },
            loading = {
                empty_view.visibility = View.GONE
            }
        )

        // A report updates a single equipment's slots, but the whole list is redrawn because that
        // equipment's position is not looked up here.
        observe(
            calendarViewModel.engineReportState,
            success = {
                childrenByUnitId[it.equipmentId] = it.data

                adapter.notifyDataSetChanged()
            },
            loading = {
                handleLoadingState(it)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion LIFECYCLE

    //region SETUP
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE

        }
    }

    /**
     * Runs on every equipment success. Setting the adapter again makes the list rebind all its
     * rows.
     */
    private fun setupRecyclerView() {
        updateEmptyState(equipmentInfos.isEmpty())

        rv.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        rv.adapter = adapter
    }

    //endregion SETUP

    inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: EquipmentInfo) {
            // A null unit name is shown as an empty label.
            itemView.equip_name_tv.text = item.unitName ?: ""

            Glide
                .with(itemView.context)
                .load(
                    drawableId(item.typeCode, 
                        itemView.equip_iv.context,
                        R.drawable.icon_wolf_general
                    )
                )
                .into(itemView.equip_iv)

            // The icon is tinted only in the BLEND_PLUS product.
            if (ProductType.current == ProductType.BLEND_PLUS) {
                itemView.equip_iv.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            }

            if (expandedUnitIds.contains(item.unitId)) {
                Glide.with(itemView.accordion_close.context)
                    .load(R.drawable.ic_accordion_close)
                    .into(itemView.accordion_close)
            } else {
                Glide.with(itemView.accordion_close.context)
                    .load(R.drawable.ic_accordion_open)
                    .into(itemView.accordion_close)
            }

            // The listener is replaced on each bind so it captures the current item.
            // adapterPosition is read when the click happens, not at bind time.
            itemView.header.clicks(onClick = {
                setSelectedUnitId(item.unitId)
                setSelectedPosition(adapterPosition)

                if (toggleAccordion(item.unitId, itemView.accordion_close))
                    calendarViewModel.loadEngineReport(fromDate, item.unitId)
                else
                    adapter.notifyItemChanged(adapterPosition)
            })

            // Clearing first stops child views added by earlier binds of this holder from piling
            // up.
            itemView.childs.removeAllViews()
            if (expandedUnitIds.contains(item.unitId)) {
                // Only ON slots are listed. The result is null when no report has arrived for this
                // unit, and in that case the no-results view is added.
                val slots = childrenByUnitId[item.unitId]?.filter {
                    it.type == EngineSlotType.ON
                }

                if (slots != null && !slots.isEmpty()) {
                    val view = layoutInflater.inflate(R.layout.view_engine_summary_item_child, itemView.childs, false)
                    SlotAdapter().apply {
                        view.rv.adapter = this
                        setSlots(slots)
                    }

                    // The label is the translated "total" string followed by a colon.
                    view.total_text.text = "${Vocabulary.getTranslation(itemView.context, itemView.context.getString(R.string.total))}:"
                    var durationMillis = 0L
                    slots.forEach {
                        val begin = it.start
                        var end = if (it.type != EngineSlotType.UNKNOWN)
                            it.end
                        else
                            it.start

                        // a slot ending at midnight is counted up to the end of the day
                        if (end.toString() == "00:00:00.000")
                            end = end.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)

                        // Only the time of day is compared and the date is ignored. For example,
                        // begin 08:00:00 (28,800,000 ms) and end 10:30:00 (37,800,000 ms) give a
                        // difference of 9,000,000 ms.
                        val diff = end.millisOfDay - begin.millisOfDay
                        durationMillis += diff
                    }

                    // The total is split into parts: 9,000,000 ms gives 2 hours, 150 − 120 = 30
                    // minutes and 9,000 − 7,200 − 1,800 = 0 seconds, shown as 02:30:00. Hours
                    // above 99 print with more than two digits.
                    val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) - (hours * 60)
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) - (hours * 3600) - (minutes * 60)

                    view.total_hours.text = "%02d".format(hours.toInt())
                    view.total_minutes.text = "%02d".format(minutes.toInt())
                    view.total_seconds.text = "%02d".format(seconds.toInt())

                    itemView.childs.addView(view)
                } else {
                    val noResultView = layoutInflater.inflate(R.layout.view_fleet_no_results, itemView.childs, false)
                    itemView.childs.addView(noResultView)
                }
            }
        }

        /**
         * Resets the holder when it is recycled: the name is blanked, the click becomes a no-op
         * and the slot views are dropped.
         */
        fun unbind() {
            itemView.equip_name_tv.text = ""
            itemView.header.clicks {  }
            itemView.childs.removeAllViews()
        }
    }

    inner class EquipmentAdapter : RecyclerView.Adapter<EquipmentViewHolder>() {
        //region BIND
        override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
            // elementAt walks the set from the start on each bind, so each lookup takes time in
            // proportion to the position.
            holder.bind(equipmentInfos.elementAt(position))
        }

        //endregion BIND

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
            val view = layoutInflater.inflate(R.layout.view_engine_item, parent, false)
            return EquipmentViewHolder(view)
        }

        /**
         * Recycled holders are unbound so they carry no stale listener or child views into their
         * next item.
         */
        override fun onViewRecycled(holder: EquipmentViewHolder) {
            holder.unbind()
        }

        override fun getItemCount(): Int {
            return equipmentInfos.size
        }
    }
}
