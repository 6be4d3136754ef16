/*
 * Lists the equipment of the fleet passed in the launching intent, filters it by a search field
 * and opens a map for a tapped unit. onCreate reads the fleet, inflates the list layout into the
 * toolbar frame and wires the adapter click and the result observer. onResume asks the view model
 * to load the fleet's equipment and subscribes to search text. A successful load stores the full
 * list in equipmentList, and search filters from that list.
 */
package it.zenvolio.propulse.ui.fleet.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import com.jakewharton.rxbinding2.widget.RxTextView
import com.google.android.gms.maps.model.LatLng
import com.topcontierra.blend.R
import core.arch.lifecycle.observer.LiveDataObserver
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.equipment.EquipmentAdapter
import it.zenvolio.propulse.ui.equipment.EquipmentViewModel
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.util.ErrorHandler
import kotlinx.android.synthetic.main.activity_fleet_list_equipment.*
import kotlinx.android.synthetic.main.activity_toolbar.*

class FleetDetailActivity : ToolbarActivity() {

    companion object {
        /**
         * Used both by createIntent and by the read in onCreate, so both sides always agree on the
         * extra's name.
         */
        private val extraFleetKey = "EXTRA_FLEET"

        /**
         * onCreate reads the extra with getSerializableExtra and casts it, so an intent that lacks
         * this extra fails at that cast.
         */
        fun createIntent(context: Context, fleetUiModel: FleetUiModel): Intent {
            val intent = Intent(context, FleetDetailActivity::class.java)
            intent.putExtra(getExtraKey(), fleetUiModel)
            return intent
        }

        fun getExtraKey() = extraFleetKey
    }

    private lateinit var mFleet: FleetUiModel
    private lateinit var equipmentViewModel: EquipmentViewModel
    // Keeps the unfiltered result of the last successful load. Search always filters from this
    // list, not from adapter.items, so narrowing and then widening a query still finds every unit.
    private var equipmentList: List<EquipmentInfoUiModel> = emptyList()
    val equipmentAdapter = EquipmentAdapter()
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        equipmentViewModel = ViewModelProviders.of(this, viewModelFactory)[
            EquipmentViewModel::class.java
        ]
        mFleet = intent.getSerializableExtra(extraFleetKey) as FleetUiModel

        val viewLayout =
            LayoutInflater.from(this).inflate(R.layout.activity_fleet_list_equipment, null, false)
        content_frame.addView(viewLayout)

        setToolbarTitle(mFleet.name)
        showBackButton()

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Positions are stored longitude first. For coordinates [9.19, 45.46] the map opens at
        // LatLng(45.46, 9.19). The BLEND_PLUS branch requires lastPosition to be non-null with at
        // least two coordinates.
        equipmentAdapter.itemClickListener = { equipmentInfo ->
            if (ProductType.current == ProductType.BLEND_PLUS) {
                navigator.openMap(
                    this, equipmentInfo.unitId,
                    LatLng(equipmentInfo.lastPosition!!.coordinates[1], equipmentInfo.lastPosition.coordinates[0])
                )
            } else {
                navigator.openMap(
                    this, equipmentInfo.unitId,
                    if (equipmentInfo.lastPosition?.coordinates != null && equipmentInfo.lastPosition.coordinates.isNotEmpty()) {
                        LatLng(
                            equipmentInfo.lastPosition.coordinates[1],
                            equipmentInfo.lastPosition.coordinates[0]
                        )
                    } else {
                        // A unit with no position, or with empty coordinates, opens the map at
                        // 0,0.
                        LatLng(0.0, 0.0)
                    }
                )
            }
        }

        // On success the whole list is shown again through updateAdapter, whatever text the search
        // field holds at that moment.
        LiveDataObserver.observe(
            this,
            equipmentViewModel.equipmentsResult,
            onSuccess = {
                Log.d(logTag(), "SUCCESS")
                equipmentList = it.equipment
                updateAdapter()
            },
            onFailure = {
                Log.d(logTag(), "FAILURE")
                ErrorHandler.handle(this, it, navigator)
            },
            onStateChanged = { handleLoadingState(it) }
        )

        rv.layoutManager = layoutManager
        rv.adapter = equipmentAdapter
        // The divider takes the manager's vertical orientation, so lines fall between rows.
        rv.addItemDecoration(DividerItemDecoration(this, layoutManager!!.orientation))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen reloads the fleet. RxBinding's
        // textChanges emits the current text as soon as it is subscribed.
        equipmentViewModel.loadEquipments(mFleet, null)
        observeSearch()
    }

    private fun updateAdapter() {
        equipmentAdapter.items = equipmentList
        showEmptyState(equipmentAdapter.items.isEmpty())
    }

    private fun observeSearch() {
        RxTextView.textChanges(search_et).subscribe { text ->
            Log.d("SEARCH", text.toString())
            // Matching is a case-insensitive substring test: "tr" matches "Truck 7". Every item
            // must have a non-null unitName.
            if (text.isNotEmpty()) {
                equipmentAdapter.items = equipmentList.filter { equipment ->
                    equipment.unitName!!.toLowerCase().contains(text.toString().toLowerCase())
                }
                showEmptyState(equipmentAdapter.items.isEmpty())
            } else {
                // Clearing the field restores the full loaded list.
                equipmentAdapter.items = equipmentList
                showEmptyState(equipmentAdapter.items.isEmpty())
            }
        }

    }

    // Shows either the list or the empty view, never both.
    private fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            rv.visibility = View.GONE
            empty_view.visibility = View.VISIBLE

        } else {
            rv.visibility = View.VISIBLE
            empty_view.visibility = View.GONE
        }
    }
}
