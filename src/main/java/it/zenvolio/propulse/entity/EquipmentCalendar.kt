package it.zenvolio.propulse.entity

/**
 * Engine-on heat map of a month: heatmap is keyed by day (yyyy-MM-dd), labels is the legend.
 */
data class EquipmentCalendar(
    val totalSecs: Double,
    val heatmap: Map<String, Day>,
    val labels: List<Label>
) {
    data class Day(
        val secs: Double,
        val labelName: String?
    )

    data class Label(
        val minSecs: Long,
        val maxSecs: Long,
        val name: String,
        val displayText: String
    )
}
