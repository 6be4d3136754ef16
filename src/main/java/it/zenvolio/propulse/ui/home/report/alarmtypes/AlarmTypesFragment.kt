/*
 * Shows the loaded alarm types in a vertical list with dividers and returns the user's chosen
 * types to the calling activity. The view model loads the types. On success the fragment stores
 * them, builds an id lookup, passes them to the adapter with any preselected ids from its
 * arguments, and enables the apply button. Apply maps the adapter's selected ids back to alarm
 * type objects, sets them as the activity result and finishes the activity.
 */
package it.zenvolio.propulse.ui.home.report.alarmtypes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.topcontierra.blend.R
import app.arch.livedata.observer.observe
import app.ui.clicks
import it.zenvolio.propulse.ui.base.fragment.ContainerFragment
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.util.handleError
import kotlinx.android.synthetic.main.fragment_alarm_types.*

class AlarmTypesFragment : ContainerFragment() {
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var alarmTypesViewModel: AlarmTypesViewModel
    val adapter = AlarmTypeAdapter()

    var alarmTypes: List<AlarmType> = listOf()
    // Rebuilt from alarmTypes on every successful load; if two types share an id, the last one
    // wins.
    var alarmTypesById: Map<String, AlarmType> = mapOf()

    // Runs after each successful load, so every reload resets the selection to the ids given in
    // the arguments rather than keeping what the user has ticked since.
    private fun refreshSelection() {
        adapter.alarmTypes = alarmTypes
        // The selection is only replaced when the caller passed one
        arguments?.let {
            if (it.containsKey(selectedTypesKey)) {
                adapter.selectedIds = (it.getStringArray(selectedTypesKey) ?: arrayOf()).toMutableSet()
            }
        }
        updateEmptyState(adapter.alarmTypes.isEmpty())
    }

    // Exactly one of the list and the empty view is visible after each call.
    private fun updateEmptyState(showEmptyState: Boolean) {
        if (showEmptyState) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alarm_types, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alarmTypesViewModel = ViewModelProviders
                .of(this, viewModelFactory)
            .get(AlarmTypesViewModel::class.java)

        // Stays disabled until the first successful load, so apply never runs before
        // alarmTypesById has been filled.
        apply_btn.isEnabled = false
        apply_btn.clicks {
            activity?.apply {
                val data = Intent()
                // Selected ids missing from the loaded types are dropped: with selected ids {a, b}
                // and only a loaded, just type a is returned. The result reuses the argument key
                // but holds alarm type objects, not ids.
                data.putExtra(selectedTypesKey, arrayListOf(*adapter.selectedIds.mapNotNull { alarmTypesById[it] }.toTypedArray()))
                setResult(Activity.RESULT_OK, data)
                finish()
                // Called after finish so that the closing activity uses these animations.
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
        }


        // Set the adapter
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(activity, layoutManager.orientation)
        rv.addItemDecoration(dividerItemDecoration)


        observe(alarmTypesViewModel.alarmTypesLiveData, success = {
            alarmTypes = it
            alarmTypesById = alarmTypes.associateBy { type -> type.id }
            refreshSelection()

            apply_btn.isEnabled = true
        }, error = {
            Log.d(logTag, "FAILURE")
            activity?.let { it1 -> it1.handleError(it, navigator) }
        }, loading = {
            handleLoadingState(it)
        })

        alarmTypesViewModel.loadAlarmTypes()
    }

    companion object {
        val TAG: String = "TAG_FRAGMENT_ALARM_TYPES"

        val selectedTypesKey = "EXTRA_SELECTED_TYPES"

        /**
         * Sets the arguments on the given fragment and returns that same instance.
         */
        fun newInstance(fragment: AlarmTypesFragment, selectedTypes: Array<String>): AlarmTypesFragment {
            fragment.arguments = Bundle().apply {
                putStringArray(selectedTypesKey, selectedTypes)
            }
            return fragment
        }
    }
}
