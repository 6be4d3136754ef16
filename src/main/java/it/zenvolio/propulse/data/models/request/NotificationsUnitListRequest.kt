package it.zenvolio.propulse.data.models.request

/**
 * With enableAllUnits the unit list is ignored by the server.
 */
data class NotificationsUnitListRequest(
    val userId: String,
    val alarmTypeId: String,
    val enableAllUnits: Boolean,
    val unitIDs: List<String>
)
