/*
 * Holds the latest machine info for MachineResultFragment. loadLastInfo runs GetLastInfoUseCase
 * with no parameters through execute, passing lastInfo as the target that its observers read.
 */
package it.zenvolio.propulse.ui.home.report.machine

import javax.inject.Inject
import app.result.ResultLiveData
import it.zenvolio.propulse.usecase.GetLastInfoUseCase
import it.zenvolio.propulse.usecase.GetSelectedItemUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.entity.LastInfo
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel

class MachineResultViewModel @Inject constructor(
    getSelectedItemUseCase: GetSelectedItemUseCase,
    private val getLastInfoUseCase: GetLastInfoUseCase
) : BaseViewModel() {

    val lastInfo = ResultLiveData<LastInfo>()

    fun loadLastInfo() {
        execute(getLastInfoUseCase(NoParams()), lastInfo)
    }
}
