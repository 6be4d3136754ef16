/*
 * One history entry for display; only position and unitId are non-null, and unlike its neighbours
 * it isn't Serializable.
 */
package it.zenvolio.propulse.model

data class HistoryItemUiModel(
    val positionId: Long?,
    val messageType: String?,
    val unitName: String?,
    val speed: String?,
    val notes: String?,
    val positionTime: String?,
    val position: EquipmentGeometryUiModel,
    val statusColor: String?,
    val unitId: String,
    val statusDesc: String?
)
