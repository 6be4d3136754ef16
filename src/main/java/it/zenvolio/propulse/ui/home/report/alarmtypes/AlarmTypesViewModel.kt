package it.zenvolio.propulse.ui.home.report.alarmtypes

import common.arch.live.result.ResultLiveData
import it.zenvolio.propulse.core.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.entity.AlarmType
import it.zenvolio.propulse.usecase.AlarmTypesUseCase
import it.zenvolio.propulse.usecase.NoParams

class AlarmTypesViewModel(
    private val getAlarmTypesUseCase: AlarmTypesUseCase
) : BaseViewModel()  {
    val alarmTypesLiveData = ResultLiveData<List<AlarmType>>()

    /**
     * Results reach alarmTypesLiveData, which the fragment observes for success, error and
     * loading.
     */
    fun loadAlarmTypes() {
        execute(getAlarmTypesUseCase(NoParams()), alarmTypesLiveData)
    }
}
