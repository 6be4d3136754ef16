/*
 * Shows history records in a RecyclerView, one row per HistoryItemUiModel, each with previous and
 * next buttons. The owner sets items, which rebinds the whole list, and assigns the two click
 * callbacks. Each bind reads the holder's current adapter position to hide the previous button on
 * the first row and the next button on the last row. It passes that same position to the
 * callbacks.
 */
package it.zenvolio.propulse.ui.home.report.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.model.HistoryItemUiModel
import it.zenvolio.propulse.util.firstLetterUpper
import kotlinx.android.synthetic.main.view_history_details_item.view.*

class HistoryDetailsAdapter: RecyclerView.Adapter<HistoryDetailsAdapter.DetailsViewHolder>() {
    // Replacing the list notifies a full data change, so every visible row rebinds and its
    // first/last button state follows the new size.
    var items: List<HistoryItemUiModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Both callbacks receive the adapter position of the row whose button was tapped. The defaults
    // do nothing until the owner assigns them.
    var previousClickListener: (index: Int) -> Unit = { }
    var nextClickListener: (index: Int) -> Unit = { }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        return DetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_history_details_item, parent, false))
    }

    override fun getItemCount(): Int = items.size

    inner class DetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(entity: HistoryItemUiModel) = with(itemView) {
            // A null or blank status falls back to the not_available string, and the date and
            // message type below follow the same rule.
            status_tv.text = if(entity.statusDesc.isNullOrBlank()) context.getString(R.string.not_available) else entity.statusDesc

            position_details_label.text = Vocabulary.getTranslation(context, context.getString(R.string.vocabulary_positionDetails))
                .firstLetterUpper()

            // Expects at least two coordinates and prints the first two as doubles joined by "; ",
            // so [9.5, 45.25] becomes "9.5; 45.25".
            position_details_tv.text = "${entity.position.coordinates.get(0).toDouble()}; ${entity.position.coordinates.get(1).toDouble()}"

            date_tv.text = if(entity.positionTime.isNullOrBlank()) context.getString(R.string.not_available) else entity.positionTime
            message_type_tv.text = if(entity.messageType.isNullOrBlank()) context.getString(R.string.not_available) else entity.messageType

            // The first row's previous button gets the disabled tint, is disabled and is made
            // INVISIBLE, which keeps its space in the layout.
            btn_previous.setColorFilter(ContextCompat.getColor(context, if(adapterPosition == 0) R.color.colorPrimary_disabled else R.color.black), android.graphics.PorterDuff.Mode.SRC_IN)
            btn_previous.isEnabled = adapterPosition != 0
            if (adapterPosition == 0) {
                btn_previous.visibility = View.INVISIBLE
            } else {
                btn_previous.visibility = View.VISIBLE
            }

            // The same rule applies at the end: with 3 items, row 2 equals itemCount - 1 and hides
            // next, and a single item hides both buttons.
            btn_next.setColorFilter(ContextCompat.getColor(context, if(adapterPosition == itemCount - 1) R.color.colorPrimary_disabled else R.color.black), android.graphics.PorterDuff.Mode.SRC_IN)
            btn_next.isEnabled = adapterPosition != itemCount - 1
            if(adapterPosition != itemCount - 1) {
                btn_next.visibility = View.VISIBLE
            } else {
                btn_next.visibility = View.INVISIBLE
            }

            // Listeners are set again on every bind and read adapterPosition only when tapped, so
            // a recycled holder reports its current row.
            btn_next.clicks {
                nextClickListener(adapterPosition)
            }
            btn_previous.clicks {
                previousClickListener(adapterPosition)
            }
        }
    }


}
