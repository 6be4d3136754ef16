/*
 * Alarm type id, code and name, serializable through java.io.Serializable.
 */
package it.zenvolio.propulse.entity

import java.io.Serializable

data class NotificationsAlarmType(
    val id: Int,
    val code: String,
    val name: String,
) : Serializable
