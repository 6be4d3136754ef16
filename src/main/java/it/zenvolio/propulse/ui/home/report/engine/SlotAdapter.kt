/*
 * Shows parsed engine slots as one text row each, using the platform's simple_list_item_1 layout.
 * Each row reads the slot's start and end as HH:mm:ss.
 */
package it.zenvolio.propulse.ui.home.report.engine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.zenvolio.propulse.model.EngineSlotParsed

/**
 * One row per engine-on slot of a day: its start and end time.
 */
class SlotAdapter : RecyclerView.Adapter<SlotAdapter.SlotViewHolder>() {

    private var slots: List<EngineSlotParsed> = emptyList()

    /**
     * Keeps the given list as the backing data. notifyDataSetChanged then rebinds every row, with
     * no diffing.
     */
    fun setSlots(slots: List<EngineSlotParsed>) {
        this.slots = slots
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        return SlotViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        holder.bind(slots[position])
    }

    override fun getItemCount(): Int = slots.size

    inner class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(slot: EngineSlotParsed) {
            // A row reads, for example, "08:05:00 - 17:30:12".
            itemView.findViewById<TextView>(android.R.id.text1).text =
                "${slot.start.toString("HH:mm:ss")} - ${slot.end.toString("HH:mm:ss")}"
        }
    }
}
