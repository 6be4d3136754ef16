package it.zenvolio.propulse.entity

/**
 * range is "<type>_<start> - <end>", day is the date optionally followed by the day's on-time
 * text.
 */
data class EngineSlot(
    val range: String,
    val day: String,
    val hours: Float
)
