package it.zenvolio.propulse.entity

/**
 * fuelAverage and fuelBurned are charted; onTime may be missing.
 */
data class FuelConsumptionResponse(
    val fuelAverage: Float,
    val fuelBurned: Float,
    val onTime: Float?
)
