package it.zenvolio.propulse.entity

/**
 * A measurement preset; id is what User.presetId holds.
 */
data class Measurement(
    val id: Int?,
    val value: String
)
