/*
 * Turns one RecentAlarmResponse into a RecentAlarm entity by copying each of its fields across.
 */
package it.zenvolio.propulse.mapper

import it.zenvolio.propulse.data.models.response.RecentAlarmResponse
import it.zenvolio.propulse.entity.RecentAlarm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class RecentAlarmMapper @Inject constructor() : Mapper<RecentAlarmResponse, RecentAlarm>() {
    override fun mapFromRemote(remote: RecentAlarmResponse): RecentAlarm {
        return with(remote) {
            // Arguments are positional, so their order must follow RecentAlarm's constructor;
            // reordering one side could silently swap fields that share a type.
            RecentAlarm(
                alarmTypeCode,
                idVehicle,
                priority,
                id,
                vehicleName,
                isRead,
                body,
                alarmTimestamp,
                alarmTime,
                )
        }
    }
}
