/*
 * Holds a numeric date range, UTC offset and list of unit ids.
 */
package it.zenvolio.propulse.data.models.request

data class GetEquipmentCalendarMonthRequest(
    val fromDate: Long,
    val toDate: Long,
    val offsetUTC: Int,
    val unitIds: List<String>
)
