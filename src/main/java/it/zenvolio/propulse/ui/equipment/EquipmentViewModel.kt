/*
 * Loads a fleet's equipment as UI models and checks whether every loaded unit appears in a given
 * selection. loadEquipments resets the all-selected result to false, caches the raw entities in
 * loadedEquipments as each list arrives, and publishes the converted list with the fleet and
 * position. checkAllSelected compares selected unitIds against that cache on the computation
 * scheduler, so before any load it reports false.
 */
package it.zenvolio.propulse.ui.equipment

import javax.inject.Inject
import app.result.ResultLiveData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.model.toUiModel
import it.zenvolio.propulse.usecase.GetEquipmentsFromFleetIdUseCase

class EquipmentViewModel @Inject constructor(private val getEquipmentsFromFleetIdUseCase: GetEquipmentsFromFleetIdUseCase) :
    BaseViewModel() {

    val equipmentsResult = ResultLiveData<ActionResponse>()

    var loadedEquipments: Set<EquipmentInfo> = setOf()

    val allSelectedResult = ResultLiveData<Boolean>()

    fun checkAllSelected(selectedEquipments: List<EquipmentInfoUiModel>) {
        val checkItemsSelected = Observable.create<Boolean> {

            // Starts false when nothing is loaded, so an empty fleet never counts as fully
            // selected.
            var selectedAll: Boolean = this.loadedEquipments.isNotEmpty()

            for (eq in this.loadedEquipments) {
                val selectedUnitIds = selectedEquipments.map { it.unitId }
                // Example: loaded units 1, 2 and 3 with units 1 and 3 selected gives false at unit
                // 2; selected ids that were never loaded are ignored.
                if (!selectedUnitIds.contains(eq.unitId)) {
                    selectedAll = false
                    break
                }
            }

            it.onNext(selectedAll)
        }.subscribeOn(Schedulers.computation())
        execute(checkItemsSelected, allSelectedResult)
    }

    fun loadEquipments(fleet: FleetUiModel, position: Int?) {
        // Clears the all-selected state before the new fleet's list arrives.
        allSelectedResult.setResult(false)
        // Each emission replaces loadedEquipments with the whole list just loaded.
        val equipments = getEquipmentsFromFleetIdUseCase.buildObservable(
            GetEquipmentsFromFleetIdUseCase.GetEquipmentsFromFleetIdParams(fleet.id)
        ).doOnNext { list: List<EquipmentInfo> ->
            loadedEquipments = list.toSet()
        }.map { equipmentList: List<EquipmentInfo> ->
            val equipments = mutableListOf<EquipmentInfoUiModel>()

            equipmentList.forEach {
                equipments.add(it.toUiModel())
            }

            // The fleet and position pass through unchanged, so the observer knows which fleet and
            // row the list belongs to.
            ActionResponse(equipments, fleet, position)
        }

        execute(equipments, equipmentsResult)
    }

    data class ActionResponse(
        val equipment: List<EquipmentInfoUiModel> = emptyList(),
        val fleet: FleetUiModel? = null,
        val position: Int? = null
    )
}
