/*
 * Gson-mapped record of one recent alarm for a vehicle: the JSON key "state" fills isRead, and
 * either alarm time string may be null.
 */
package it.zenvolio.propulse.data.models.response

import com.google.gson.annotations.SerializedName

data class RecentAlarmResponse(
        val alarmTypeCode: String,
        val idVehicle: String,
        val priority: Long,
        val id: String,
        val vehicleName: String,
        @SerializedName("state")
        val isRead: Boolean,
        val body: String,
        val alarmTimestamp: String?,
        val alarmTime: String?
)
