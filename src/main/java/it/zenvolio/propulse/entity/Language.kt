/*
 * A language entry with an optional numeric id and its text.
 */
package it.zenvolio.propulse.entity

data class Language(
    val id: Int?,
    val value: String
)
