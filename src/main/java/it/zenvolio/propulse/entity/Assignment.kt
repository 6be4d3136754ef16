/*
 * Pairs a message string with the list of unit names it concerns.
 */
package it.zenvolio.propulse.entity

data class Assignment(
    val message: String,
    val unitsName: List<String>,
)
