package it.zenvolio.propulse.entity

/**
 * One recorded position of a unit; position is always present.
 */
data class HistoryItem(
    val positionId: Long?,
    val messageType: String?,
    val unitName: String?,
    val speed: String?,
    val notes: String?,
    val positionTime: String?,
    val position: EquipmentGeometry,
    val statusColor: String?,
    val unitId: String,
    val statusDesc: String?
)
