/*
 * Loads map data through use cases and publishes each result in a ResultLiveData that MapFragment
 * observes. Equipment lists are mapped to UI models. Equipment details are combined with the
 * current user, so units are appended before mapping. The permission flag is read into
 * mapPermissionRequested and written back with no published result.
 */
package it.zenvolio.propulse.ui.home.map

import javax.inject.Inject
import app.result.ResultLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import it.zenvolio.propulse.entity.BoundingBox
import it.zenvolio.propulse.entity.Equipment
import it.zenvolio.propulse.entity.EquipmentInfo
import it.zenvolio.propulse.entity.User
import it.zenvolio.propulse.ui.base.viewmodel.BaseViewModel
import it.zenvolio.propulse.model.EquipmentInfoUiModel
import it.zenvolio.propulse.model.EquipmentUiModel
import it.zenvolio.propulse.model.toUiModel
import it.zenvolio.propulse.usecase.GetEquipmentInfoUseCase
import it.zenvolio.propulse.usecase.GetEquipmentsUseCase
import it.zenvolio.propulse.usecase.GetInitialBoundingBoxUseCase
import it.zenvolio.propulse.usecase.GetMapPermissionRequestedUseCase
import it.zenvolio.propulse.usecase.GetUserUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.SetMapPermissionRequestedUseCase

class MapViewModel @Inject constructor(
    private val getEquipmentsUseCase: GetEquipmentsUseCase,
    private val getInitialBoundingBoxUseCase: GetInitialBoundingBoxUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getMapPermissionRequestedUseCase: GetMapPermissionRequestedUseCase,
    private val setMapPermissionRequestedUseCase: SetMapPermissionRequestedUseCase,
    private val getEquipmentInfoUseCase: GetEquipmentInfoUseCase
) : BaseViewModel() {

    val boundingBox = ResultLiveData<BoundingBox>()
    val equipments = ResultLiveData<List<EquipmentUiModel>>()
    val equipmentInfo = ResultLiveData<EquipmentInfoUiModel>()
    val mapPermissionRequested = ResultLiveData<Boolean>()

    fun loadEquipmentInfo(equipmentId: String) {
        // combineLatest emits once both sources have emitted, and again whenever either one emits.
        // Each time, the latest pair passes through EquipmentUserCombiner and then
        // EquipmentInfoMapper.
        val observable = Observable.combineLatest(
            getEquipmentInfoUseCase.execute(GetEquipmentInfoUseCase.Params(equipmentId)),
            getUserUseCase.execute(NoParams()),
            EquipmentUserCombiner
        )
            .map(EquipmentInfoMapper)
        execute(observable, equipmentInfo)
    }

    fun loadEquipments(boundingBox: BoundingBox, zoomLevel: Int) {
        // The bounding box and zoom come from MapFragment.updateVisibleBounds; each call starts a
        // new load that feeds equipments.
        val observable = this.getEquipmentsUseCase
            .execute(GetEquipmentsUseCase.Params(boundingBox, zoomLevel))
            .map(EquipmentListMapper)
        execute(observable, equipments)
    }

    fun loadInitialBoundingBox() {
        val observable = getInitialBoundingBoxUseCase.execute(NoParams())
        execute(observable, boundingBox)
    }

    fun checkMapPermission() {
        execute(getMapPermissionRequestedUseCase.execute(GetMapPermissionRequestedUseCase.Params()), mapPermissionRequested)
    }

    fun setMapPermissionRequested(isRequested: Boolean) {
        // No live data is passed here, so completion and errors are not published.
        execute(setMapPermissionRequestedUseCase.execute(SetMapPermissionRequestedUseCase.Params(isRequested)))
    }

    object EquipmentListMapper : Function<List<Equipment>, List<EquipmentUiModel>> {
        override fun apply(equipments: List<Equipment>): List<EquipmentUiModel> {
            return equipments.map {
                // Converts each Equipment with toUiModel, keeping the list order.
                return@map it.toUiModel()
            }
        }
    }

    object EquipmentInfoMapper : Function<EquipmentInfo, EquipmentInfoUiModel> {
        override fun apply(equipmentInfo: EquipmentInfo): EquipmentInfoUiModel {
            return equipmentInfo.toUiModel()
        }
    }

    /**
     * Apply user units to interested data
     */
    object EquipmentUserCombiner : BiFunction<EquipmentInfo, User, EquipmentInfo> {
        override fun apply(equipmentInfo: EquipmentInfo, user: User): EquipmentInfo {
            // Edits the given EquipmentInfo in place and returns the same instance. Speed "42"
            // becomes "42 Km/h" for INTERNATIONAL, "42 Mph" for UK or US, and stays "42" for any
            // other type. Heading "90" becomes "90°" and engineHours "1200" becomes "1200 h". Null
            // or empty fields are left unchanged.
            with(equipmentInfo) {
                if (!speed.isNullOrEmpty()) {
                    when (user.measurementType) {
                        User.MeasurementType.INTERNATIONAL -> {
                            speed = "$speed Km/h"
                        }
                        User.MeasurementType.UK -> {
                            speed = "$speed Mph"
                        }
                        User.MeasurementType.US -> {
                            speed = "$speed Mph"
                        }
                        else -> {
                        }
                    }
                }
                if (!heading.isNullOrEmpty()) {
                    heading = "$heading°"
                }
                if (!engineHours.isNullOrEmpty()) {
                    engineHours = "$engineHours h"
                }
            }
            return equipmentInfo
        }
    }
}
