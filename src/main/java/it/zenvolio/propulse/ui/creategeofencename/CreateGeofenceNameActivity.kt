/*
 * Collects a geofence's name, notification group and equipment, saves the geofence through
 * CreateGeofenceViewModel, and then updates equipment assignments through
 * CreateGeofenceNameViewModel. The shape arrives as an intent extra and is pushed into the create
 * view model's shapeState. When an existing geofence is edited, it is loaded to prefill the name
 * and equipment. The group and the equipment are picked in child activities started for result,
 * and their replies update groupId and equipments. Saving runs in two steps: saveResult yields the
 * fence id, then a single AssignmentRequest assigns or unassigns units, and the screen ends with
 * RESULT_OK.
 */
package it.zenvolio.propulse.ui.creategeofencename

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.arch.livedata.observer.observe
import app.ui.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.topcontierra.blend.R
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.AssignmentUnit
import it.zenvolio.propulse.model.EditableGeofenceShape
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.navigation.Navigator
import it.zenvolio.propulse.ui.base.activities.ToolbarActivity
import it.zenvolio.propulse.ui.common.VocabularyButton
import it.zenvolio.propulse.ui.common.VocabularyTextView
import it.zenvolio.propulse.ui.creategeofence.CreateGeofenceViewModel
import it.zenvolio.propulse.util.ErrorHandler

/**
 * Form that names the shape drawn on CreateGeofenceActivity, with its notification group and the
 * equipment to assign, and saves it. RESULT_OK closes the drawing screen too.
 */
class CreateGeofenceNameActivity : ToolbarActivity() {

    companion object {
        val extraShapeKey = Navigator.EXTRA_GEOFENCE_SHAPE
        /**
         * These request codes tell the two child screens apart in onActivityResult; replies with
         * any other code are ignored.
         */
        private const val groupRequestCode = 3354
        private const val equipmentRequestCode = 3355

        fun createIntent(context: Context, shape: EditableGeofenceShape): Intent =
            Intent(context, CreateGeofenceNameActivity::class.java).putExtra(extraShapeKey, shape)
    }

    private lateinit var createViewModel: CreateGeofenceViewModel
    private lateinit var nameViewModel: CreateGeofenceNameViewModel
    private val adapter = FleetAssignedAdapter()
    /**
     * Holds the equipment currently on the form. It is replaced as a whole by the picker's reply
     * or by the loaded geofence.
     */
    private var equipments: Array<EquipmentInfoUiModel> = emptyArray()
    private var groupId: String? = null
    // Empty for a new geofence; the id of the one being edited otherwise.
    private val fenceId by lazy { intent.getStringExtra(Navigator.EXTRA_GEOFENCE_ID) ?: "" }
    /**
     * Holds the units assigned when the geofence was loaded. On save it is compared with
     * equipments to find the units to unassign, and it stays empty for a new geofence.
     */
    private var assignedIds = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<FrameLayout>(R.id.content_frame).addView(
            LayoutInflater.from(this).inflate(R.layout.activity_create_geofence_name, null, false)
        )
        setToolbarTitle(ErrorHandler.translate(this, "Geofence"))
        showBackButton(R.drawable.ic_arrow_back)

        createViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateGeofenceViewModel::class.java)
        nameViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateGeofenceNameViewModel::class.java)
        // The cast throws if the extra is missing, so callers must supply the shape, as
        // createIntent does.
        createViewModel.shapeState.value = intent.getSerializableExtra(extraShapeKey) as EditableGeofenceShape

        with(findViewById<RecyclerView>(R.id.assigned_rv)) {
            layoutManager = LinearLayoutManager(this@CreateGeofenceNameActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@CreateGeofenceNameActivity.adapter
        }

        val nameEt = findViewById<EditText>(R.id.geofence_name_et)
        val saveBtn = findViewById<VocabularyButton>(R.id.btn_save)
        // Save is enabled only while the name has non-whitespace text. textChanges emits the
        // current text on subscribe, so an empty field starts with save disabled.
        nameEt.textChanges().subscribe { saveBtn.isEnabled = it.isNotBlank() }

        findViewById<VocabularyTextView>(R.id.groups).clicks {
            startActivityForResult(AssignNotificationGroupActivity.createIntent(this, groupId), groupRequestCode)
        }
        findViewById<VocabularyButton>(R.id.assign_btn).clicks {
            startActivityForResult(AssignEquipmentActivity.createIntent(this, equipments), equipmentRequestCode)
        }
        saveBtn.clicks {
            // An empty fenceId asks for a new geofence; otherwise the edited geofence is saved.
            // The outcome arrives in saveResult below.
            createViewModel.saveNewGeofence(fenceId, nameEt.text.toString(), true, true)
        }

        // An edited geofence fills the form with its name and assigned equipment.
        observe(nameViewModel.geofenceState, { model ->
            nameEt.setText(model.geofenceDetails.name)
            // The units of every assigned entry are flattened into one array. Fields the geofence
            // does not provide are set to zero or null.
            equipments = model.assignedEquipment.flatMap { it.units }.map {
                EquipmentInfoUiModel(unitId = it.id, unitName = it.name, typeCode = it.typeCode, statusId = 0, timestamp = 0,
                    lastPositionTimestamp = 0, lastUpdateTimestamp = 0, lastPosition = null)
            }.toTypedArray()
            // Keeps a snapshot of the loaded assignment, so that equipment removed later can be
            // unassigned.
            assignedIds = equipments.map { it.unitId }
            adapter.equipments = equipments.toList()
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })
        if (fenceId.isNotEmpty()) nameViewModel.loadGeofence(fenceId)

        // Once the geofence exists, the chosen equipment is assigned to it and the equipment
        // taken off the form is unassigned.
        observe(createViewModel.saveResult, { detail ->
            val units = equipments.map { AssignmentUnit(it.unitId, true) } +
                (assignedIds - equipments.map { it.unitId }).map { AssignmentUnit(it, false) }
            // For example, loaded ids [a, b] and form ids [b, c] give b and c with true and a with
            // false. With nothing loaded and nothing chosen, the list is empty and the screen
            // closes without sending a request.
            if (units.isEmpty()) {
                finishWithResult()
            } else {
                nameViewModel.assignEquipment(listOf(AssignmentRequest(units, detail.fenceId)))
            }
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })

        observe(nameViewModel.assignmentState, {
            finishWithResult()
        }, { error ->
            ErrorHandler.handle(this, error, navigator)
        })
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled replies, or replies without data, leave the form unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == groupRequestCode) {
            // The id is kept so the picker reopens with that group preselected; the name only
            // updates the label.
            groupId = data.getStringExtra(AssignNotificationGroupActivity.extraGroupIdKey)
            findViewById<VocabularyTextView>(R.id.groups).text = data.getStringExtra(AssignNotificationGroupActivity.extraGroupNameKey)
        } else if (requestCode == equipmentRequestCode) {
            // The reply must carry the equipment array, which AssignEquipmentActivity sets before
            // returning RESULT_OK.
            @Suppress("UNCHECKED_CAST")
            equipments = (data.getSerializableExtra(AssignEquipmentActivity.extraEquipmentKey) as Array<*>).map { it as EquipmentInfoUiModel }.toTypedArray()
            adapter.equipments = equipments.toList()
        }
    }
}
