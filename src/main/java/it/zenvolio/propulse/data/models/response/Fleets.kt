/*
 * Fleet list answer from the server: the items plus the totalCount it reports.
 */
package it.zenvolio.propulse.data.models.response

import it.zenvolio.propulse.entity.Fleet

data class Fleets(val totalCount: Long, val items: List<Fleet>)
