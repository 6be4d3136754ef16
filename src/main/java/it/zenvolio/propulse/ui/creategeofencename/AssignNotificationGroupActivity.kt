/*
 * Lets the user pick one notification group and returns it to the caller. The id chosen before
 * arrives as an extra, and CreateGeofenceNameViewModel loads the groups. When the groups arrive,
 * the adapter's selectedIndex is set to that id's position before the list is handed to the
 * adapter. Save stays disabled until a non-empty list arrives. It then returns the group at
 * selectedIndex under the id and name keys and finishes with RESULT_OK.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyButton
import it.zenvolio.propulse.util.ErrorHandler

/**
 * Radio list of the notification groups; returns the chosen group's id and name.
 */
class AssignNotificationGroupActivity : ToolbarActivity() {

    companion object {
        val extraGroupIdKey = "EXTRA_GROUP_ID"
        val extraGroupNameKey = "EXTRA_GROUP_NAME"

        fun createIntent(context: Context, selectedGroupId: String?): Intent =
            Intent(context, AssignNotificationGroupActivity::class.java).putExtra(extraGroupIdKey, selectedGroupId)
    }

    private val adapter = NotificationGroupAdapter()
    private lateinit var nameViewModel: CreateGeofenceNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.content_frame).addView(
            LayoutInflater.from(this).inflate(R.layout.activity_assign_notification_group, null, false)
        )
        setToolbarTitle(ErrorHandler.translate(this, "Notification group"))
        showBackButton(R.drawable.ic_close)

        nameViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateGeofenceNameViewModel::class.java)

        with(findViewById<RecyclerView>(R.id.rv)) {
            layoutManager = LinearLayoutManager(this@AssignNotificationGroupActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@AssignNotificationGroupActivity.adapter
        }

        val saveBtn = findViewById<VocabularyButton>(R.id.btn_save)
        // Save is disabled until groups arrive, so it cannot run against an empty adapter.
        saveBtn.isEnabled = false
        saveBtn.clicks {
            // getOrNull turns a tap with an out-of-range index into a no-op rather than an
            // exception.
            adapter.groups.getOrNull(adapter.selectedIndex)?.let { group ->
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra(extraGroupIdKey, group.id)
                    .putExtra(extraGroupNameKey, group.value))
                finish()
            }
        }

        observe(nameViewModel.notificationGroupsState, { groups ->
            // The group chosen before, if any, starts selected.
            val selectedId = intent.getStringExtra(extraGroupIdKey)
            // indexOfFirst gives -1 when no group has the given id, and coerceAtLeast turns that
            // into 0. For example, with groups A and B and no earlier choice, A starts selected.
            adapter.selectedIndex = groups.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
            adapter.groups = groups
            saveBtn.isEnabled = groups.isNotEmpty()
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })
        nameViewModel.loadNotificationGroups()
    }
}
