/*
 * Bundles the assignements list of AssignmentUnit entries with the profileId they apply to.
 */
package it.zenvolio.propulse.entity

data class AssignmentRequest(
    val assignements: List<AssignmentUnit>,
    val profileId: String,
)
