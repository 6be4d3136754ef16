/*
 * Lets the user pick equipment for a geofence and hands the chosen set back to the caller. The
 * caller's current equipment arrives as a serializable array extra and, on a fresh start, is
 * passed to the first hosted fragment. An activity-scoped FleetSelectionViewModel holds the
 * selection that the fragments edit. When that view model reports the selection as saved, the
 * activity returns the selected equipment under the same extra key and finishes with RESULT_OK.
 * Errors go to ErrorHandler.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.arch.livedata.observer.observe
import com.topcontierra.blend.R
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.selection.FleetSelectionViewModel
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.util.ErrorHandler

/**
 * Hosts FleetAssignFragment (fleets, then FleetEquipmentFragment) and returns the equipment
 * chosen there once the selection is saved.
 */
class AssignEquipmentActivity : ToolbarActivity() {

    companion object {
        val extraEquipmentKey = "EXTRA_EQUIPMENT"

        fun createIntent(context: Context, equipments: Array<EquipmentInfoUiModel>): Intent =
            Intent(context, AssignEquipmentActivity::class.java).putExtra(extraEquipmentKey, equipments)
    }

    private lateinit var fleetViewModel: FleetSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(ErrorHandler.translate(this, getString(R.string.vocabulary_equipment)))

        // Shared with the hosted fragments, which read and change the same selection.
        fleetViewModel = ViewModelProviders.of(this, viewModelFactory).get(FleetSelectionViewModel::class.java)

        // A false value is ignored and the screen stays open. Only true returns the result and
        // closes the activity.
        observe(fleetViewModel.setSelectionState, { saved ->
            if (saved) {
                setResult(Activity.RESULT_OK, Intent().putExtra(extraEquipmentKey, fleetViewModel.getSelectedEquipmentsArray()))
                finish()
            }
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })

        // After recreation the fragment manager restores the hosted fragment itself, so the
        // fragment is built only on a first start and a restored one keeps its state.
        if (savedInstanceState == null) {
            // A missing extra, or one that is not an array, gives an empty array, so the fragment
            // always receives a non-null list.
            @Suppress("UNCHECKED_CAST")
            val equipments = (intent.getSerializableExtra(extraEquipmentKey) as? Array<*>)?.map { it as EquipmentInfoUiModel }?.toTypedArray() ?: emptyArray()
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, FleetAssignFragment.newInstance(FleetAssignFragment(), equipments), "TAG_FRAGMENT_ASSIGN_FLEET")
                .commit()
        }
    }
}
