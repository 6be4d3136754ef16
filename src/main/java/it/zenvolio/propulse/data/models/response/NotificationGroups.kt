/*
 * Response body pairing a total count with a list of NotificationGroup entries.
 */
package it.zenvolio.propulse.data.models.response

import it.zenvolio.propulse.entity.NotificationGroup

data class NotificationGroups(val totalCount: Long, val items: List<NotificationGroup>)
