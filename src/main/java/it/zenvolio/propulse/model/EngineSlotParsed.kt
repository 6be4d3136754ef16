/*
 * Result of parsing an engine slot: its type, start and end times, day, hours and optional onTime
 * text.
 */
package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.EngineSlotType
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class EngineSlotParsed(
    val type: EngineSlotType,
    val start: LocalTime,
    val end: LocalTime,
    val day: LocalDate,
    val hours: Float,
    val onTime: String?
)
