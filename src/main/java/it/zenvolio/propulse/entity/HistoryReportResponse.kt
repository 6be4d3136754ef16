package it.zenvolio.propulse.entity

/**
 * The four bounds enclose every item of the report.
 */
data class HistoryReportResponse(
    val latMin: Double,
    val latMax: Double,
    val lonMin: Double,
    val lonMax: Double,
    val items: List<HistoryItem>
)
