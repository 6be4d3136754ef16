/*
 * Groups a from–to range and a UTC offset with single unit, alarm key and alarm type ids.
 */
package it.zenvolio.propulse.data.models.request

data class GetAlarmDetailRequest(
    val fromDate: Long,
    val toDate: Long,
    val offsetUTC: Int,
    val unitId: Long,
    val alarmKey: Long,
    val alarmType: Long
) {

}
