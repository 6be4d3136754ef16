/*
 * Keeps an in-memory equipment selection keyed by unitId, and runs the fleet and saved-selection
 * use cases. Single-item calls change the map and push a fresh list into selectedListState at
 * once. Bulk calls do the same work in an Observable on the computation scheduler and hand it to
 * execute with that state. saveSelection stores the map's contents as entities. The load and clear
 * calls route use-case results, mapped to UI models, into their own states.
 */
package it.zenvolio.propulse.selection

import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.Fleet
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.FleetUiModel
import it.zenvolio.propulse.model.toEntity
import it.zenvolio.propulse.model.toUiModel
import it.zenvolio.propulse.usecase.ClearSelectedItemUseCase
import it.zenvolio.propulse.usecase.GetFleetListUseCase
import it.zenvolio.propulse.usecase.GetSelectedItemUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.SetSelectedItemUseCase
import app.result.ResultLiveData
import java.util.concurrent.ConcurrentHashMap

class FleetSelectionViewModel @Inject constructor(
    private val getFleetListUseCase: GetFleetListUseCase,
    private val setSelectedItemUseCase: SetSelectedItemUseCase,
    private val clearSelectedItemUseCase: ClearSelectedItemUseCase,
    private val getSelectedItemUseCase: GetSelectedItemUseCase
) : BaseViewModel() {

    /**
     * Each state below is the target passed to execute by one method: fleet list, save result,
     * clear result, and loaded saved selection.
     */
    internal val fleetListState = ResultLiveData<List<FleetUiModel>>()
    internal val setSelectionState = ResultLiveData<Boolean>()
    internal val clearSelectionState = ResultLiveData<Boolean>()
    internal val selectedEquipmentsState = ResultLiveData<List<EquipmentInfoUiModel>>()
    /**
     * Keyed by unitId, so one unit is never selected twice. The order is unspecified, so the
     * emitted lists have no guaranteed order. It is concurrent because bulk selection runs on a
     * background thread while single items change on the main thread.
     */
    private val mSelectedEquipments = ConcurrentHashMap<String, EquipmentInfoUiModel>()

    /**
     * Readable from outside, but only this class can replace it. Every change to the selection map
     * is followed by an emission here.
     */
    var selectedListState = ResultLiveData<List<EquipmentInfoUiModel>>()
        private set

    /**
     * A unitId that is already present is ignored, with no emission. This keeps the existing entry
     * even if the new item differs, unlike selectEquipments.
     */
    fun selectEquipment(item: EquipmentInfoUiModel) {
        if (mSelectedEquipments.containsKey(item.unitId)) return
        mSelectedEquipments[item.unitId] = item
        selectedListState.setResult(mSelectedEquipments.values.toList())
    }

    fun deselectEquipment(item: EquipmentInfoUiModel) {
        removeEquipment(item.unitId)
    }

    /**
     * Nothing is emitted when the unitId is not selected.
     */
    fun removeEquipment(unitId: String) {
        if (!mSelectedEquipments.containsKey(unitId)) return
        mSelectedEquipments.remove(unitId)
        selectedListState.setResult(mSelectedEquipments.values.toList())
    }

    /**
     * Always emits, here an empty list.
     */
    fun clearAllSelections() {
        mSelectedEquipments.clear()
        selectedListState.setResult(mSelectedEquipments.values.toList())
    }

    /**
     * Snapshot of the current values. Later changes to the map do not affect the returned array.
     */
    fun getSelectedEquipmentsArray(): Array<EquipmentInfoUiModel> {
        return mSelectedEquipments.values.toTypedArray()
    }

    /**
     * Items are sent in the map's iteration order, not in the order they were selected.
     */
    fun saveSelection() {
        val equipmentInfoStorage = mSelectedEquipments.values.toList().map(EquipmentInfoUiModel::toEntity)
        execute(
            setSelectedItemUseCase.execute(
                SetSelectedItemUseCase.SetSelectedItemParams(equipmentInfoStorage)
            ),
            setSelectionState
        )
    }

    /**
     * Loaded items only reach selectedEquipmentsState. They are not added to mSelectedEquipments,
     * so callers must feed them back through selectEquipments to make them part of the selection.
     */
    fun loadSelectedItem() {
        execute(
            getSelectedItemUseCase.execute(NoParams())
                .map(EquipmentToUiMapper),
            selectedEquipmentsState
        )
    }

    fun loadFleetList() {
        execute(
            getFleetListUseCase.execute(NoParams())
                .map(FleetToUiMapper),
            fleetListState
        )
    }

    fun clearSelectedItem() {
        execute(
            clearSelectedItemUseCase.execute(NoParams()),
            clearSelectionState
        )
    }

    /**
     * Pushes false into setSelectionState through the same execute path that real save results
     * take. resetClearState does the same for clearSelectionState.
     */
    fun resetSetState() {
        execute(
            Observable.just(false),
            setSelectionState
        )
    }

    fun resetClearState() {
        execute(
            Observable.just(false),
            clearSelectionState
        )
    }

    /**
     * A null list counts as empty. Entries with an existing unitId are overwritten, and one list
     * is emitted after all inserts. For example, map {A} plus input [A', B] emits A' and B in any
     * order.
     */
    fun selectEquipments(equipments: List<EquipmentInfoUiModel>?) {
        val selectObservable = Observable.create<List<EquipmentInfoUiModel>> { fe ->
            equipments.orEmpty().forEach { item ->
                mSelectedEquipments[item.unitId] = item
            }
            fe.onNext(mSelectedEquipments.values.toList())
        }.subscribeOn(Schedulers.computation())
        execute(selectObservable, selectedListState)
    }

    /**
     * Ids that are not selected are skipped. One list is emitted even when nothing was removed.
     */
    fun deselectEquipments(equipments: List<EquipmentInfoUiModel>?) {
        val deselectObservable = Observable.create<List<EquipmentInfoUiModel>> { fe ->
            equipments.orEmpty().forEach { item ->
                mSelectedEquipments.remove(item.unitId)
            }
            fe.onNext(mSelectedEquipments.values.toList())
        }.subscribeOn(Schedulers.computation())
        execute(deselectObservable, selectedListState)
    }

    /**
     * Stateless mappers used by the load methods, each converting a whole result list element by
     * element.
     */
    private object FleetToUiMapper : Function<List<Fleet>, List<FleetUiModel>> {
        override fun apply(list: List<Fleet>): List<FleetUiModel> = list.map(Fleet::toUiModel)
    }

    private object EquipmentToUiMapper : Function<List<EquipmentInfo>, List<EquipmentInfoUiModel>> {
        override fun apply(list: List<EquipmentInfo>): List<EquipmentInfoUiModel> = list.map(
            EquipmentInfo::toUiModel
        )
    }
}
