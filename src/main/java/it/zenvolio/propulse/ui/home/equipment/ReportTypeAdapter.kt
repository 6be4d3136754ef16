/*
 * Lists report types as rows, each with an icon and a translated title, and passes a tapped row's
 * type to an optional listener. Assigning reportTypes rebinds every row. Each bind sets the icon
 * tint by product type, the icon from iconRes, the label through Vocabulary, and a click handler
 * tied to that row's report type.
 */
package it.zenvolio.propulse.ui.home.equipment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import com.topcontierra.blend.R
import app.ui.clicks
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.ui.home.report.ReportType
import kotlinx.android.synthetic.main.view_item_report.view.*

class ReportTypeAdapter : RecyclerView.Adapter<ReportTypeAdapter.ReportTypeViewHolder>() {

    var reportTypes: List<ReportType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // While this is null, taps are ignored because the call is made with the safe-call operator.
    var listener: ReportTypeListener? = null

    // RecyclerView passes a position below getItemCount, which is reportTypes.size.
    override fun onBindViewHolder(holder: ReportTypeViewHolder, position: Int) {
        val currentReportType = reportTypes[position]

        holder.bind(currentReportType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_item_report, parent, false)

        return ReportTypeViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return reportTypes.size
    }

    interface ReportTypeListener {
        fun onReportTypeSelected(reportType: ReportType)
    }

    inner class ReportTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(reportType: ReportType) = with(itemView) {

            // The tint is applied for every product type except PROPULSE.
            if (ProductType.current != ProductType.PROPULSE) {
                // Tint the report icon with the primary color
                report_icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
            }

            report_icon.setImageDrawable(ContextCompat.getDrawable(context, reportType.iconRes))
            // The label is the translation that Vocabulary returns for the resolved titleRes
            // string.
            report_text.text = Vocabulary.getTranslation(
                context,
                context.getString(reportType.titleRes)
            )

            // The handler captures the reportType bound here, and each rebind replaces it with the
            // current one.
            clicks {
                listener?.onReportTypeSelected(reportType)
            }
        }
    }
}
