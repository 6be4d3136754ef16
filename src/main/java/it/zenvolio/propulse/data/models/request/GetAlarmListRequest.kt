/*
 * Keeps the same range and offset but takes lists of unit ids and alarm types as strings.
 */
package it.zenvolio.propulse.data.models.request

data class GetAlarmListRequest(
    val fromDate: Long,
    val toDate: Long,
    val offsetUTC: Int,
    val unitIds: List<String>,
    val alarmTypes: List<String>
) {

}
