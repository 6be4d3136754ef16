package it.zenvolio.propulse.entity

/**
 * value is untyped; lastUpdate is an ISO timestamp (yyyy-MM-dd'T'HH:mm:ss'Z').
 */
data class LastInfoParameters(
    val name: String,
    val uomSymbol: String?,
    val value: Any?,
    val lastUpdate: String
)
