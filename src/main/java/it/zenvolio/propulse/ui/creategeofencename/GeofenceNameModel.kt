/*
 * Holds a geofence's detail, its notification groups and its assigned equipment together as the
 * value of geofenceState.
 */
package it.zenvolio.propulse.ui.creategeofencename

import it.zenvolio.propulse.entity.AssignedEquipment
import it.zenvolio.propulse.entity.GeofenceDetail
import it.zenvolio.propulse.entity.NotificationGroup

data class GeofenceNameModel(
    val geofenceDetails: GeofenceDetail,
    val notificationGroupList: List<NotificationGroup>,
    val assignedEquipment: List<AssignedEquipment>
)
