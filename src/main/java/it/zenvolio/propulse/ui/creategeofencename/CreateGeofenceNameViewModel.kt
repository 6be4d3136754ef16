package it.zenvolio.propulse.ui.creategeofencename

import core.arch.lifecycle.result.ResultLiveData
import it.zenvolio.propulse.entity.NotificationGroup
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.usecase.GetNotificationGroupsUseCase
import it.zenvolio.propulse.usecase.NoParams

class CreateGeofenceNameViewModel constructor(
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase
) : BaseViewModel() {

    val notificationGroupsState = ResultLiveData<List<NotificationGroup>>()

    fun loadNotificationGroups() {
        // notificationGroupsState is the target that receives the outcome of the use case, which
        // takes no parameters.
        execute(getNotificationGroupsUseCase(NoParams()), notificationGroupsState)
    }
}
