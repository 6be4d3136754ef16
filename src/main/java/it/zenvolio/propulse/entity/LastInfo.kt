/*
 * Wraps the list of latest parameter readings, each carrying its own update time.
 */
package it.zenvolio.propulse.entity

data class LastInfo(
    val parameters: List<LastInfoParameters>
)
