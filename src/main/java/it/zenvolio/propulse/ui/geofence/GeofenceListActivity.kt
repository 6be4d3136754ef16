/*
 * Lets the user tick geofences to show on the map, edit or delete them, or start a new one. On
 * each resume, GeofenceViewModel supplies both the stored selection and the full list, and the
 * adapter reports ticks, edits and deletes through callbacks. Each change to the ticks stores the
 * set and marks the result as RESULT_OK. A delete also removes the id from the selection and
 * stores the remaining ids, and once deleteState reports success the list is loaded again.
 */
package it.zenvolio.propulse.ui.geofence

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.topcontierra.blend.R
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyButton
import it.zenvolio.propulse.ui.creategeofence.CreateGeofenceActivity
import it.zenvolio.propulse.util.ErrorHandler

/**
 * Lists the geofences; the checked ones are stored and shown on the map, which refits its camera
 * when this screen returns RESULT_OK.
 */
class GeofenceListActivity : ToolbarActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, GeofenceListActivity::class.java)
    }

    private lateinit var geofenceViewModel: GeofenceViewModel
    private val adapter = GeofenceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.content_frame).addView(
            LayoutInflater.from(this).inflate(R.layout.activity_geofence_list, null, false)
        )
        geofenceViewModel = ViewModelProviders.of(this, viewModelFactory).get(GeofenceViewModel::class.java)

        setToolbarTitle(ErrorHandler.translate(this, "Geofences"))
        showBackButton(R.drawable.ic_close)

        with(findViewById<RecyclerView>(R.id.rv)) {
            layoutManager = LinearLayoutManager(this@GeofenceListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@GeofenceListActivity.adapter
        }

        // Every change of the choice is stored at once; the map reloads it on return.
        adapter.selectionListener = { ids ->
            geofenceViewModel.storeSelection(ids.toList())
            setResult(Activity.RESULT_OK)
        }
        // An edit opens the drawing screen for that id, and the second callback argument is
        // unused. onResume reloads the list when the user comes back.
        adapter.editListener = { id, _ ->
            startActivity(CreateGeofenceActivity.newIntent(this, id))
        }
        // The selection is cleaned and stored without waiting for deleteState, so the geofence is
        // unticked whatever the delete's outcome.
        adapter.deleteListener = { id, _ ->
            geofenceViewModel.deleteGeofence(id)
            adapter.removeSelectionById(id)
            geofenceViewModel.storeSelection(adapter.getSelectedIdsArray().toList())
            setResult(Activity.RESULT_OK)
        }

        findViewById<VocabularyButton>(R.id.btn_create_geofence).clicks {
            startActivity(CreateGeofenceActivity.newIntent(this))
        }

        observe(geofenceViewModel.storedIds, { ids ->
            adapter.selectedIds = ids.toMutableSet()
            // The selected ids and the list load separately and can arrive in either order, so the
            // adapter is redrawn whenever the ids come in.
            adapter.notifyDataSetChanged()
        })

        observe(geofenceViewModel.geofenceList, { list ->
            adapter.geofences = list
            showEmptyState(list.isEmpty())
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })

        // A false result does nothing; a true one reloads the list without the deleted geofence.
        observe(geofenceViewModel.deleteState, { deleted ->
            if (deleted) geofenceViewModel.loadGeofenceList()
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })
    }

    override fun onResume() {
        super.onResume()
        // Also picks up a geofence just created.
        geofenceViewModel.loadGeofenceList()
    }

    /**
     * With no geofences, the list is hidden and the empty view is shown instead.
     */
    private fun showEmptyState(empty: Boolean) {
        findViewById<RecyclerView>(R.id.rv).visibility = if (empty) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.empty_view).visibility = if (empty) View.VISIBLE else View.GONE
    }
}
