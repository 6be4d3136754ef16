/*
 * Shows a paged, searchable list of notification units for one alarm type, where each unit's web,
 * mail and push channels can be switched one at a time or all at once. onCreate reads the alarm
 * type from the launch intent, inflates the layout, wires the adapter and controls, then observes
 * the view model's unit list state before asking for page 0. Every search and page change goes
 * through loadPage to the view model. Each state it emits refills the adapter, the three header
 * checkboxes and the pager. Edits are sent to the view model keyed by the alarm type's code.
 */
package it.zenvolio.propulse.ui.home.user.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.arch.lifecycle.observer.LiveDataObserver
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.data.models.config.Vocabulary
import it.zenvolio.propulse.entity.NotificationType
import it.zenvolio.propulse.entity.NotificationsAlarmType
import it.zenvolio.propulse.entity.NotificationsUnit
import it.zenvolio.propulse.repository.NotificationRepository
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.home.settings.NotificationsViewModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_list_notifications.*

class ListNotificationsActivity : ToolbarActivity() {

    private val unitAdapter = NotificationsAdapter()

    private val activity: ListNotificationsActivity? = this

    private lateinit var notificationsViewModel: NotificationsViewModel

    lateinit var alarmType: NotificationsAlarmType

    private fun setupSearch() {
        search_et.hint = Vocabulary.getTranslation(this, getString(R.string.vocabulary_notifications_search))

        // The search and done keys both submit, and returning true consumes the action. Other
        // actions fall through to the default handling.
        search_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                submitSearch()
                true
            } else {
                false
            }
        }
    }

    private fun setupTypeToggles() {

        // Each header row sends the opposite of its checkbox's current state. The checkbox itself
        // is only updated when the view model emits a new list.
        notification_web_all_ll.setOnClickListener {
            toggleAllForType(
                NotificationType.WEB,
                !notification_web_all_cb.isChecked
            )
        }

        notification_mail_all_ll.setOnClickListener {
            toggleAllForType(
                NotificationType.MAIL,
                !notification_mail_all_cb.isChecked
            )
        }

        notification_push_all_ll.setOnClickListener {
            toggleAllForType(
                NotificationType.PUSH,
                !notification_push_all_cb.isChecked
            )
        }
    }

    private fun updatePager(totalCount: Int, start: Int, end: Int, page: Int) {

        ll_pager.visibility = View.VISIBLE

        unit_counter_tw.text = formatPageCounter(totalCount, start + 1, end)

        // The next button is disabled when the page index equals totalCount divided by the page
        // size. For example, with a page size of 50 and 120 items, that is page 2.
        page_back_fl.isEnabled = page != 0
        page_next_fl.isEnabled = page != (totalCount / NotificationRepository.defaults.pageSize)

        // The handlers are set again on each update, so they capture the page index of the latest
        // state.
        page_back_fl.clicks {
            loadPage(page - 1, search_et.text.toString())
        }

        page_next_fl.clicks {
            loadPage(page + 1, search_et.text.toString())
        }
    }

    private fun setDefaultCheckboxes(list: List<NotificationsUnit>, defaultMailEnabled: Boolean, defaultWebEnabled: Boolean, defaultPushEnabled: Boolean) {

        // The first, second and third values of the combined triple drive the web, mail and push
        // checkboxes.
        val states = combineNotificationStates(list)

        notification_web_all_cb.isChecked = states.first
        notification_mail_all_cb.isChecked = states.second
        notification_push_all_cb.isChecked = states.third
    }



    private fun loadPage(page: Int, query: String) {
        notificationsViewModel.loadFilteredNotifications(alarmType.code, query, page)
    }

    private fun formatPageCounter(total: Int, current: Int, limit: Int): CharSequence {
        // The counter shows the one-based start and the page end, capped at the total. For
        // example, start 100, end 150 and total 120 give "101/120".
        return "$current/" + if (limit <= total) {
            limit.toString()
        } else {
            total.toString()
        }
    }

    private fun toggleAllForType(type: NotificationType, enabled: Boolean) {
        notificationsViewModel.setUnitForType(
            alarmType.code,
            type,
            enabled,
            unitAdapter.items.filter { isTypeAvailable(type, it.mailEnabled, it.webEnabled, it.pushEnabled) }.map { it.unitId }
        )
    }

    private fun updateUnit(unitId: String, unitName: String, webEnabled: Boolean, mailEnabled: Boolean, pushEnabled: Boolean) {
        // The argument order changes at each hop. The adapter passes mail, web, push, this method
        // takes web, mail, push, and setUnit receives web, push, mail. Keep all three in step.
        notificationsViewModel.setUnit(alarmType.code, unitId, unitName, webEnabled, pushEnabled, mailEnabled)
    }

    private fun submitSearch() {
        // A new search always restarts at page 0.
        loadPage(0, search_et.text.toString())
    }

    // A unit supports a channel when it carries a setting for it
    private fun isTypeAvailable(type: NotificationType, mailEnabled: Boolean?, webEnabled: Boolean?, pushEnabled: Boolean?): Boolean {
        return when (type) {
            NotificationType.WEB -> webEnabled != null
            NotificationType.PUSH -> pushEnabled != null
            NotificationType.MAIL -> mailEnabled != null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, onCreate returns before the view model and the layout are set
        // up.
        alarmType = intent?.extras?.getSerializable("EXTRA_ALARM_TYPE") as? NotificationsAlarmType
            ?: return

        notificationsViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(NotificationsViewModel::class.java)

        unitAdapter.clickListener = { unit, mailEnabled, webEnabled, pushEnabled ->
            updateUnit(unit.unitId, unit.unitName, webEnabled, mailEnabled, pushEnabled)
        }

        // The layout must be inflated into the frame before the synthetic view properties below
        // are read.
        findViewById<FrameLayout>(it.zenvolio.propulse.R.id.content_frame).addView(
            LayoutInflater.from(this).inflate(R.layout.activity_list_notifications, null, false)
        )

        notifications_unit_rv.adapter = unitAdapter
        notifications_unit_rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        setToolbarTitle(alarmType.name)

        setupToolbar()

        setupSearch()

        setupTypeToggles()

        // The three callbacks handle a new list, an error and the loading state.
        LiveDataObserver.observe(this, notificationsViewModel.unitListState, {
            unitAdapter.items = it.entries
            setDefaultCheckboxes(it.entries, it.defaultMailEnabled, it.defaultWebEnabled, it.defaultPushEnabled)
            // Lists that fit in one page of 50 hide the pager.
            if (it.totalCount > NotificationRepository.defaults.pageSize) {
                updatePager(it.totalCount, it.start, it.end, it.page)
            } else {
                ll_pager.visibility = View.GONE
            }
        }, { error ->
            activity?.let { ErrorHandler.handle(it, error, navigator) }
            Log.d(logTag(), error.message ?: "")
        }, {
            handleLoadingState(it)
        })

        // The first load runs only after the observer is registered, so its result is rendered.
        loadPage(0, "")


    }

    companion object Launcher {
        fun createIntent(context: Context, alarm: NotificationsAlarmType): Intent {
            val intent = Intent(context, ListNotificationsActivity::class.java)
            // The key must match the one onCreate reads.
            intent.putExtra("EXTRA_ALARM_TYPE", alarm)
            return intent
        }
    }
}
