package it.zenvolio.propulse.ui.home.report.alarmtypes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.R
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.ui.common.VocabularyTextView

open class AlarmTypeAdapter(@LayoutRes private val layoutRes: Int = com.topcontierra.blend.R.layout.view_alarm_type_checkbox) : RecyclerView.Adapter<AlarmTypeAdapter.AlarmTypeViewHolder>() {

    var alarmTypes: List<AlarmType> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedIds: MutableSet<String> = HashSet()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = alarmTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmTypeViewHolder {
        return AlarmTypeViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: AlarmTypeViewHolder, position: Int) {
        holder.bind(alarmTypes[position])
    }

    override fun onViewRecycled(holder: AlarmTypeViewHolder) {
        super.onViewRecycled(holder)
        holder.reset()
    }

    private fun select(alarmType: AlarmType) {
        if (alarmType.id in selectedIds) return
        selectedIds.add(alarmType.id)
    }

    private fun deselect(alarmType: AlarmType) {
        if (alarmType.id !in selectedIds) return
        selectedIds.remove(alarmType.id)
    }

    open inner class AlarmTypeViewHolder(view: View) : RecyclerView.ViewHolder(view){
        open fun bind(alarmType: AlarmType){

            itemView.findViewById<VocabularyTextView>(R.id.alarm_type_name_tv).text = alarmType.value
            itemView.findViewById<CheckBox>(R.id.checkbox_geofence).isChecked = alarmType.id in selectedIds

            itemView.findViewById<CheckBox>(R.id.checkbox_geofence).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) select(alarmType) else deselect(alarmType)
            }

        }

        fun reset() {
            itemView.findViewById<VocabularyTextView>(R.id.alarm_type_name_tv).text = ""
            itemView.findViewById<CheckBox>(R.id.checkbox_geofence).setOnCheckedChangeListener { _, _ -> }
            itemView.findViewById<CheckBox>(R.id.checkbox_geofence).isChecked = false
        }
    }
}
