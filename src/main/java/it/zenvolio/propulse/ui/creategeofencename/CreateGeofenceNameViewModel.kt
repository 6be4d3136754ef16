/*
 * Loads a geofence, loads notification groups and assigns equipment. Each action passes its use
 * case's output and its own ResultLiveData to the inherited execute, so a view observes each
 * result on its own state. The three actions share no state and need no call order.
 */
package it.zenvolio.propulse.ui.creategeofencename

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.Assignment
import it.zenvolio.propulse.entity.AssignmentRequest
import it.zenvolio.propulse.entity.NotificationGroup
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.AssignEquipmentUseCase
import it.zenvolio.propulse.usecase.GetGeofenceUseCase
import it.zenvolio.propulse.usecase.GetNotificationGroupsUseCase
import it.zenvolio.propulse.usecase.NoParams

class CreateGeofenceNameViewModel @Inject constructor(
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    private val assignEquipmentUseCase: AssignEquipmentUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase
) : BaseViewModel() {

    val geofenceState = ResultLiveData<GeofenceNameModel>()

    /**
     * Wraps the id in the use case's Params. The geofence, its groups and its equipment all arrive
     * as one GeofenceNameModel.
     */
    fun loadGeofence(fenceId: String) = execute(getGeofenceUseCase.execute(GetGeofenceUseCase.Params(fenceId)), geofenceState)

    val notificationGroupsState = ResultLiveData<List<NotificationGroup>>()

    fun loadNotificationGroups() {
        // The use case is called through its invoke operator with NoParams, unlike the other two,
        // which call execute with typed Params.
        execute(getNotificationGroupsUseCase(NoParams()), notificationGroupsState)
    }

    val assignmentState = ResultLiveData<Assignment>()

    fun assignEquipment(assignments: List<AssignmentRequest>) =
        execute(assignEquipmentUseCase.execute(AssignEquipmentUseCase.Params(assignments)), assignmentState)
}
