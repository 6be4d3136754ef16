/*
 * Holds unit ids, text date bounds, and a sort field with its direction.
 */
package it.zenvolio.propulse.data.models.request

data class GetFuelConsumptionReportRequest(
    val unitIds: List<String>,
    val fromDate: String,
    val toDate: String,
    val sortBy: String,
    val sortDir: String
)
