/*
 * Shows an engine on/off report for a date range as an accordion list with one row per equipment
 * unit. onCreate reads the range from the arguments and starts the login and equipment loads, and
 * onViewCreated observes three view-model states. The equipment list fills equipmentInfos and
 * installs the adapter, each engine report is stored in dateMap by unit id, and the login sets the
 * range legend. Every one of these refreshes the rows. A header click flips the unit in
 * expandedUnitIds and either requests that unit's report or rebinds the row closed.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.bumptech.glide.Glide
import com.topcontierra.blend.R as BlendR
import app.product.ProductType
import it.zenvolio.propulse.R
import it.zenvolio.propulse.ui.base.fragment.BaseFragment
import it.zenvolio.propulse.model.EngineSlotParsed
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.UserSettings
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.util.drawableId
import it.zenvolio.propulse.util.tint
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.chrono.GregorianChronology
import java.text.SimpleDateFormat

class EngineOverviewResultFragment : BaseFragment() {

    companion object {
        val tagKey = "TAG_FRAGMENT_ENGINE_RESULT"
        val extraFromKey = "EXTRA_FROM"
        val extraToKey = "EXTRA_TO"

        /**
         * Puts both dates in a new Bundle, replacing any earlier arguments, and returns the same
         * instance it was given. The caller therefore passes a freshly built fragment.
         */
        fun newInstance(fragment: EngineOverviewResultFragment, from: DateTime, to: DateTime): EngineOverviewResultFragment {
            val b = Bundle()
            b.putSerializable(extraFromKey, from)
            b.putSerializable(extraToKey, to)
            fragment.arguments = b
            return fragment
        }
    }

    private lateinit var resultViewModel: EngineOverviewResultViewModel
    /**
     * Without arguments the range runs from the start of today to the moment of creation. onCreate
     * overrides each end only when its key is present.
     */
    var fromDate = DateTime.now(GregorianChronology.getInstance()).withTimeAtStartOfDay()
        private set
    var toDate = DateTime.now(GregorianChronology.getInstance())
        private set
    /**
     * This set is replaced whole on each equipment-list success, and the adapter's positions
     * follow its iteration order.
     */
    var equipmentInfos: Set<EquipmentInfo> = HashSet()
    /**
     * Holds the ids of the open rows. The set outlives view recycling, so bind reads it to choose
     * the icon and to decide whether to build child rows.
     */
    val expandedUnitIds: MutableSet<String> = HashSet()
    /**
     * Maps unit id to day to engine slots. A new report for a unit overwrites the old entry, and
     * collapsing keeps it, so reopening shows the stored days again.
     */
    val dateMap = HashMap<String, Map<LocalDate, List<EngineSlotParsed>>>()
    val adapter = EquipmentAdapter()


    private fun showEmptyState(show: Boolean) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        val emptyView = requireView().findViewById<LinearLayout>(R.id.empty_view)
        if (show) {
            rv.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    fun setSelectedUnitId(id: String) {

    }

    fun setSelectedPosition(position: Int) {

    }

    private fun setupList() {

        // Runs on every equipment-list success, so the layout manager and adapter are set again
        // each time and the whole list rebinds.
        showEmptyState(equipmentInfos.isEmpty())
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    /**
     * Flips the unit's membership and returns true when the unit is now open. The icon is swapped
     * directly because opening does not rebind the row. Its children appear only after the report
     * arrives and triggers notifyDataSetChanged.
     */
    fun toggleAccordion(id: String, accordionClose: ImageView): Boolean {
        val childExpanded: Boolean
        if (expandedUnitIds.contains(id)) {
            expandedUnitIds.remove(id)
            childExpanded = false
            Glide.with(accordionClose.context).load(BlendR.drawable.ic_accordion_open).into(accordionClose)
        } else {
            expandedUnitIds.add(id)
            childExpanded = true

            Glide.with(accordionClose.context).load(BlendR.drawable.ic_accordion_close).into(accordionClose)
        }
        return childExpanded
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        resultViewModel = ViewModelProviders.of(this, viewModelFactory).get(EngineOverviewResultViewModel::class.java)

        // The casts assume whoever built the Bundle stored DateTime values, as newInstance does.
        if (arguments != null) {
            if (arguments!!.containsKey(extraFromKey)) {
                fromDate = arguments!!.getSerializable(extraFromKey) as DateTime
            }
            if (arguments!!.containsKey(extraToKey)) {
                toDate = arguments!!.getSerializable(extraToKey) as DateTime
            }
        }


        // Both loads start before the view exists. Their results are handled by the observers
        // registered in onViewCreated.
        resultViewModel.loadLogin()
        resultViewModel.loadEquipments()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(BlendR.layout.fragment_engine_overview_result, container, false)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the same circle drawable with three colours to form the legend dots for on, off
        // and no data.
        view.findViewById<View>(R.id.legend_on).background = ContextCompat.getDrawable(view.context, BlendR.drawable.ic_circle)?.tint(ContextCompat.getColor(view.context, BlendR.color.engine_on))
        view.findViewById<View>(R.id.legend_off).background = ContextCompat.getDrawable(view.context, BlendR.drawable.ic_circle)?.tint(ContextCompat.getColor(view.context, BlendR.color.engine_off))
        view.findViewById<View>(R.id.legend_no_data).background = ContextCompat.getDrawable(view.context, BlendR.drawable.ic_circle)?.tint(ContextCompat.getColor(view.context, BlendR.color.engine_no_data))


        // A loading state also hides the empty view, so it does not flash while the list is being
        // fetched.
        observe(resultViewModel.equipmentListState, success = {
            equipmentInfos = it.toSet()
            setupList()
        }, error = { }, loading = {
            handleLoadingState(it)
            requireView().findViewById<LinearLayout>(R.id.empty_view).visibility = View.GONE
        })


        // Stores the report under its unit id and rebinds every row. The expanded row then builds
        // its per-day children from dateMap.
        observe(resultViewModel.engineReportState, success = {
            dateMap[it.unitId] = it.data
            adapter.notifyDataSetChanged()

        }, loading = {
            handleLoadingState(it)
        })


        // The legend shows the range using the user's date and time formats joined by a space.
        // Missing settings fall back to a default UserSettings.
        observe(model = resultViewModel.loginState, success = {
            val settings = it.userSetting ?: UserSettings()
            val pattern = settings.javaDateFormat + " " + settings.javaTimeFormat
            val dateTimeFormat = SimpleDateFormat(pattern)

            val range = resources.getString(BlendR.string.engine_range_value, dateTimeFormat.format(fromDate.toDate()), dateTimeFormat.format(toDate.toDate()))

            view.findViewById<VocabularyTextView>(R.id.legend_range).text = range
            // Rows bound before the login arrived get their dates now.
            adapter.notifyDataSetChanged()

        }, error = { })
    }


    inner class EquipmentAdapter : RecyclerView.Adapter<EquipmentViewHolder>() {

        override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
            // elementAt walks the set from its start, so each bind costs time proportional to the
            // row's position.
            holder.bind(equipmentInfos.elementAt(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {

            return EquipmentViewHolder(layoutInflater.inflate(BlendR.layout.view_engine_item, parent, false))
        }

        /**
         * Clears the holder so that a recycled row keeps neither the old unit's name, its click
         * handler nor its child rows.
         */
        override fun onViewRecycled(holder: EquipmentViewHolder) {
            holder.unbind()
        }

        override fun getItemCount(): Int {
            return equipmentInfos.size
        }
    }


    inner class EquipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(equip: EquipmentInfo) {

            itemView.findViewById<VocabularyTextView>(R.id.equip_name_tv).text = equip.unitName ?: ""
            itemView.findViewById<ImageView>(R.id.equip_iv).setImageResource(drawableId(equip.typeCode, itemView.findViewById<ImageView>(R.id.equip_iv).context, BlendR.drawable.icon_wolf_general))

            // The icon is tinted with the primary colour only when the current product type is
            // BLEND_PLUS.
            if (ProductType.current == ProductType.BLEND_PLUS) {
                itemView.findViewById<ImageView>(R.id.equip_iv).setColorFilter(ContextCompat.getColor(itemView.context, BlendR.color.colorPrimary))
            }

            // The icon is chosen from expandedUnitIds because a recycled holder may still show the
            // state of another unit.
            if(expandedUnitIds.contains(equip.unitId)) {
                Glide.with(itemView.findViewById<ImageView>(R.id.accordion_close).context).load(BlendR.drawable.ic_accordion_close).into(itemView.findViewById(R.id.accordion_close))
            } else {
                Glide.with(itemView.findViewById<ImageView>(R.id.accordion_close).context).load(BlendR.drawable.ic_accordion_open).into(itemView.findViewById(R.id.accordion_close))
            }


            // On opening, the row waits for the report to arrive and rebind it. On closing, the
            // row is rebound at once so that bind drops its children.
            itemView.findViewById<LinearLayout>(R.id.header).clicks {
                setSelectedUnitId(equip.unitId)
                setSelectedPosition(adapterPosition)

                if (this@EngineOverviewResultFragment.toggleAccordion(equip.unitId, itemView.findViewById<ImageView>(R.id.accordion_close))) {
                    resultViewModel.loadEngineReport(fromDate, toDate, equip.unitId)
                } else {
                    adapter.notifyItemChanged(adapterPosition)
                }
            }

            // Child rows are cleared first so that a reused holder never shows days belonging to
            // another unit.
            itemView.findViewById<LinearLayout>(R.id.childs).removeAllViews()
            if (expandedUnitIds.contains(equip.unitId)) {

                val data = dateMap.get(equip.unitId)

                // A missing entry, such as before the unit's report arrives, and an empty map both
                // show the no-results view.
                if (data != null && data.isNotEmpty()) {

                    // Builds one child row per day, in the order of the map's keys.
                    data.keys.toList().forEach { date ->
                        val item = layoutInflater.inflate(BlendR.layout.view_engine_item_child, itemView.findViewById<LinearLayout>(R.id.childs), false)
                        // Without a login yet the row waits for the rebind that the login brings.
                        resultViewModel.loginState.currentValue()?.let { login ->

                            val settings = login.userSetting ?: UserSettings()
                            // Child rows show only the date part of the user's settings, unlike
                            // the range legend, which adds the time.
                            val pattern = settings.javaDateFormat
                            val dateFormat = SimpleDateFormat(pattern)

                            val formattedDate = dateFormat.format(date.toDate())

                            // Only the first slot of the day supplies the on-time text. With no
                            // slot the text is empty.
                            val onTimeValue = data.get(date)?.get(0)?.onTime ?: ""

                            item.findViewById<VocabularyTextView>(R.id.date_tv).text = formattedDate
                            item.findViewById<VocabularyTextView>(R.id.onTime_tv).text = Vocabulary.getTranslation(itemView.context, getString(BlendR.string.vocabulary_on_time))
                            // the ':'-separated parts 1 to 3 hold hours, minutes and seconds
                            val parts = onTimeValue.split(":")
                            item.findViewById<TextView>(R.id.ontime_hours).text = parts[1]

                            item.findViewById<TextView>(R.id.ontime_minutes).text = parts[2]

                            item.findViewById<TextView>(R.id.ontime_seconds).text = parts[3]
                        }
                        // The bar always spans the whole day from 00:00:00 to 23:59:59 with that
                        // day's slots. It is set outside the login block, so the bar appears even
                        // before the date and time texts are filled.
                        val engineView = item.findViewById<EngineItemView>(R.id.engine_bar)
                        engineView.setSchedule(LocalTime(0, 0, 0), LocalTime(23, 59, 59), data.get(date) ?: emptyList())
                        itemView.findViewById<LinearLayout>(R.id.childs).addView(item)

                    }
                } else {
                    val item = layoutInflater.inflate(BlendR.layout.view_fleet_no_results, itemView.findViewById<LinearLayout>(R.id.childs), false)
                    itemView.findViewById<LinearLayout>(R.id.childs).addView(item)
                }
            }

        }

        /**
         * Swapping in an empty click handler stops a recycled header from toggling the unit it was
         * last bound to.
         */
        fun unbind() {

            itemView.findViewById<VocabularyTextView>(R.id.equip_name_tv).text = ""

            itemView.findViewById<LinearLayout>(R.id.header).clicks { }
            itemView.findViewById<LinearLayout>(R.id.childs).removeAllViews()

        }
    }

}
