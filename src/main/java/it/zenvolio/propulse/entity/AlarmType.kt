/*
 * Pairs an id with a value and implements java.io.Serializable so instances can be serialized.
 */
package it.zenvolio.propulse.entity

import java.io.Serializable

data class AlarmType(
    val id: String,
    val value: String
) : Serializable
