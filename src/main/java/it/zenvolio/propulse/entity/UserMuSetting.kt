/*
 * Immutable value pairing an id and label with a type id and type code.
 */
package it.zenvolio.propulse.entity

data class UserMuSetting(
        val muId: Int,
        val muLabel: String,
        val muTypeId: Int,
        val muTypeCode: String)
