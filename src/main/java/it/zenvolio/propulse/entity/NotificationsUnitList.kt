/*
 * Holds whether one user's alarm type is enabled for a list of unit ids.
 */
package it.zenvolio.propulse.entity

data class NotificationsUnitList(val userId: String, val alarmType: String,
                                 val enabled: Boolean, val unitIds: List<String>)
