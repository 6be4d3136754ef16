package it.zenvolio.propulse.entity

enum class EngineSlotType {
    ON,
    OFF,
    UNKNOWN
}

/**
 * Matching ignores case; anything else maps to UNKNOWN.
 */
fun String.toEngineSlotType(): EngineSlotType = when (uppercase()) {
    "ON" -> EngineSlotType.ON
    "OFF" -> EngineSlotType.OFF
    else -> EngineSlotType.UNKNOWN
}
