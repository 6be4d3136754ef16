/*
 * Shows the fleet list screen: fleets come from a FleetSelectionViewModel, are filtered by the
 * search box text, and open a fleet on click. onCreate inflates the layout into content_frame
 * before any view lookup, then wires the observer, the RecyclerView and the search subscription.
 * Each onResume reloads the list. The success callback stores the full list and reapplies the
 * current search text, while typing filters that stored list, and either path switches to the
 * empty view when nothing matches.
 */
package it.zenvolio.propulse.ui.fleet.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import com.jakewharton.rxbinding3.widget.textChanges
import it.zenvolio.propulse.R
import it.zenvolio.propulse.util.handleError
import it.zenvolio.propulse.util.translate
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyEditText
import java.util.Locale

class FleetListActivity : ToolbarActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, FleetListActivity::class.java)
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var fleetViewModel: FleetSelectionViewModel

    val adapter = FleetAdapter()
    /**
     * Full, unfiltered list from the last successful load; the adapter holds either this list or a
     * filtered subset of it.
     */
    private var fleets = listOf<FleetUiModel>()

    /**
     * Case-insensitive substring match using the default locale, so query "ab" keeps "Cab"; an
     * empty query matches every fleet.
     */
    private fun matching(query: CharSequence) = fleets.filter { fleet ->
        fleet.name.lowercase(Locale.getDefault()).contains(query.toString().lowercase(Locale.getDefault()))
    }

    private fun populateAdapter() {
        // Reads the box's current text so a reload keeps the user's filter.
        adapter.fleets = matching(findViewById<VocabularyEditText>(R.id.search_et).text.toString())
        // Shows the list as the search box filters it, and toggles the empty view from whether it
        // has any items.
        adapter.fleets.takeIf { it.isEmpty() }?.let { applyEmptyState(true) } ?: applyEmptyState(false)
    }

    private fun setupSearch() {
        // RxBinding emits the current text on subscribe, so the list is filtered once immediately
        // and again on every edit.
        findViewById<VocabularyEditText>(R.id.search_et).textChanges().subscribe {
            Log.d("SEARCH", it.toString())
            if (it.isNotEmpty()) {
                adapter.fleets = matching(it)
            } else {
                adapter.fleets = fleets
            }
            applyEmptyState(adapter.fleets.isEmpty())
        }
    }

    private fun applyEmptyState(isToApply: Boolean) {
        // takeIf yields null for false, which falls through to the second run; the first run
        // returns Unit, so only one branch executes.
        isToApply.takeIf { it }?.run {
            findViewById<RecyclerView>(R.id.rv).visibility = View.GONE
            findViewById<LinearLayout>(R.id.empty_view).visibility = View.VISIBLE
        } ?: run {
            findViewById<RecyclerView>(R.id.rv).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.empty_view).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.content_frame).addView(
                LayoutInflater.from(this).inflate(com.topcontierra.blend.R.layout.activity_fleet_list, null, false)
        )

        fleetViewModel = ViewModelProviders.of(this, viewModelFactory)[FleetSelectionViewModel::class.java]

        setToolbarTitle(this.translate(getString(com.topcontierra.blend.R.string.vocabulary_title_fleet)))
        showBackButton()

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Set before any data arrives so every row's click opens its fleet; the position and
        // expansion flag are ignored.
        adapter.onItemClick = { fleet, _, _ ->
            navigator.openFleet(this, fleet)
        }

        observe(fleetViewModel.fleetListState,
                success = {
                    fleets = it
                    populateAdapter()
                },
                error = {
                    Log.d(logTag(), "FAILURE")
                    handleError(it, navigator)
                },
                loading = {
                    handleLoadingState(it)
                })

        with(findViewById<RecyclerView>(R.id.rv)) {
            layoutManager = this@FleetListActivity.layoutManager
            adapter = this@FleetListActivity.adapter
        }
        setupSearch()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to the foreground; results arrive through the observer set up
        // in onCreate.
        fleetViewModel.loadFleetList()
    }
}
