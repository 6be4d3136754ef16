/*
 * Holds the alarm type list for the screen. loadAlarmTypes runs the alarm types use case with no
 * parameters through the base execute, with alarmTypesLiveData as the target.
 */
package it.zenvolio.propulse.ui.home.report.alarmtypes

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.usecase.AlarmTypesUseCase
import it.zenvolio.propulse.usecase.NoParams

class AlarmTypesViewModel @Inject constructor(
    private val getAlarmTypesUseCase: AlarmTypesUseCase
) : BaseViewModel()  {
    val alarmTypesLiveData = ResultLiveData<List<AlarmType>>()

    fun loadAlarmTypes() {
        execute(getAlarmTypesUseCase(NoParams()), alarmTypesLiveData)
    }
}
