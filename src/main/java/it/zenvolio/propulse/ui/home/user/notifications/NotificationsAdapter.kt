/*
 * Shows notification units in a RecyclerView, one row each, with web, mail and push checkboxes
 * filled from the unit's nullable flags. Reassigning items rebinds every row. Each tap on a row's
 * channel container calls the shared clickListener with the unit and all three channel states,
 * where only the tapped channel is inverted from its current checkbox state. The listeners do not
 * set any checkbox themselves; the rows change only when they are bound again.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.NotificationsUnit
import kotlinx.android.synthetic.main.view_notifications_unit_item.view.*

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    // Each assignment replaces the whole list and calls notifyDataSetChanged, so every visible row
    // is rebound even if only one unit changed.
    var items: List<NotificationsUnit> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Arguments arrive in the order mail, web, push, which differs from the web, mail, push order
    // used in bind. It defaults to NoOpUnitListener, so taps do nothing until a real listener is
    // assigned.
    var clickListener: (unit: NotificationsUnit, mailEnabled: Boolean, webEnabled: Boolean, pushEnabled: Boolean) -> Unit =
        NoOpUnitListener

    override fun onBindViewHolder(holder: NotificationViewHolder, pos: Int) = holder.bind(items[pos])

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_notifications_unit_item, parent, false)
            .let { v -> NotificationViewHolder(v) }

    override fun getItemCount() = items.count()

    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: NotificationsUnit) {
            itemView.apply {
                unit_name_tv.text = item.unitName
                // A null flag is shown as unchecked rather than failing.
                notification_web_cb.isChecked = item.webEnabled ?: false
                notification_mail_cb.isChecked = item.mailEnabled ?: false
                notification_push_cb.isChecked = item.pushEnabled ?: false

                // INVISIBLE rather than GONE keeps the checkbox's space, so rows with and without
                // push keep the same layout.
                notification_push_cb.visibility = if (item.pushEnabled == null){
                    View.INVISIBLE
                }else{
                    View.VISIBLE
                }

                // New listeners are created on every bind because holders are recycled, and each
                // captures this row's current item. They get itemView and read the checkboxes at
                // click time, not at bind time.
                notification_mail_ll.setOnClickListener(MailClickListener(this, item))
                notification_web_ll.setOnClickListener(WebClickListener(this, item))
                notification_push_ll.setOnClickListener(PushClickListener(this, item))
            }
        }

        // Example: mail checked, web unchecked, push checked, then a tap on the mail container
        // calls clickListener(unit, false, false, true).
        inner class MailClickListener(val view: View, val unit: NotificationsUnit) :
            View.OnClickListener {
            override fun onClick(v: View) =
                clickListener(
                    unit,
                    !view.notification_mail_cb.isChecked,
                    view.notification_web_cb.isChecked,
                    view.notification_push_cb.isChecked
                )
        }

        inner class WebClickListener(val view: View, val unit: NotificationsUnit) :
            View.OnClickListener {
            override fun onClick(v: View) =
                clickListener(
                    unit,
                    view.notification_mail_cb.isChecked,
                    !view.notification_web_cb.isChecked,
                    view.notification_push_cb.isChecked
                )
        }

        inner class PushClickListener(val view: View, val unit: NotificationsUnit) :
            View.OnClickListener {
            override fun onClick(v: View) =
                clickListener(
                    unit,
                    view.notification_mail_cb.isChecked,
                    view.notification_web_cb.isChecked,
                    !view.notification_push_cb.isChecked
                )
        }

    }

    // A stateless default that ignores every argument, so clickListener never needs a null check.
    object NoOpUnitListener : (NotificationsUnit, Boolean, Boolean, Boolean) -> Unit {
            override fun invoke(unit: NotificationsUnit, b1: Boolean, b2: Boolean, b3: Boolean) { }
    }

}
