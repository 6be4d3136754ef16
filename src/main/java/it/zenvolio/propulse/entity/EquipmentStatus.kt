package it.zenvolio.propulse.entity

/**
 * Time spent by a unit in one status over the report window.
 */
data class EquipmentStatus(
    val statusSeconds: Long?,
    val statusCode: String?,
    val statusColor: String?,
    val status: String?
)
