/*
 * Alarm list answer from the server: the items plus the totalCount it reports.
 */
package it.zenvolio.propulse.data.models.response

import it.zenvolio.propulse.entity.Alarm

data class Alarms(val totalCount: Long, val items: List<Alarm>)
