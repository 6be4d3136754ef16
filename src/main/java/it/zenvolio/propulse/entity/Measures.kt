/*
 * Wraps an optional list of fuel-consumption responses as completed work.
 */
package it.zenvolio.propulse.entity

data class Measures(
    val workingDone: List<FuelConsumptionResponse>?
)
