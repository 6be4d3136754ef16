/*
 * Binds machine parameters to rows showing the name with its unit, the value and the last update
 * time. Assigning parameters redraws the whole list, while the date pattern is read each time a
 * row is bound.
 */
package it.zenvolio.propulse.ui.home.report.machine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.LastInfoParameters
import it.zenvolio.propulse.util.DateLabelFormatter
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.view_item_machine_parameters.view.*
import org.joda.time.MutableDateTime

open class MachineParametersAdapter : RecyclerView.Adapter<MachineParametersAdapter.ViewHolder>() {

    /**
     * The setter notifies the adapter, so assigning a new list redraws every row.
     */
    var parameters: List<LastInfoParameters> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Changing this does not notify the adapter, so only rows bound afterwards use the new
     * pattern.
     */
    var dateFormatPattern: String = "MM/dd/yyyy HH:mm:ss"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_item_machine_parameters, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return parameters.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(parameters[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SimpleDateFormat")
        fun bind(entity: LastInfoParameters) {
            // A null or empty symbol leaves the name alone; with symbol bar, a name Pressure
            // becomes Pressure (bar).
            itemView.parameter_title.text = if(entity.uomSymbol.isNullOrEmpty()) entity.name else entity.name + " (" + entity.uomSymbol + ")"
            itemView.parameter_value.text = entity.value.toString()

            // The trailing Z is matched as a literal, so the text is read in the device's default
            // time zone and then shifted by getHourOffset. For example, 10:00:00 with an offset of
            // 2 shows 12:00:00. Text that does not match the pattern makes parse throw.
            val dateTime = MutableDateTime(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(entity.lastUpdate))
            dateTime.addHours(DateLabelFormatter.getHourOffset())
            val date = Date(dateTime.millis)

            val sf = SimpleDateFormat(dateFormatPattern)
            val formattedDate = sf.format(date)

            itemView.parameter_time.text = formattedDate
        }
    }
}
