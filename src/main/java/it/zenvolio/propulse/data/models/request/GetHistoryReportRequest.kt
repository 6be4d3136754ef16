/*
 * Holds text date bounds, timezone, UTC offset and unit ids.
 */
package it.zenvolio.propulse.data.models.request

/**
 * Callers may omit limit, which becomes 500, and showAll, which becomes false.
 */
data class GetHistoryReportRequest (
    val fromDate: String,
    val toDate: String,
    val timezone: String,
    val unitIds: List<String>,
    val limit: Int = 500,
    val offsetUTC: Int,
    val showAll: Boolean = false,
)
