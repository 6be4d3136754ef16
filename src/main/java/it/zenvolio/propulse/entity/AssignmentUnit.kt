/*
 * Marks one unit by unitId with a boolean assign flag.
 */
package it.zenvolio.propulse.entity

data class AssignmentUnit(
    val unitId: String,
    val assign: Boolean,
)
