/*
 * Wraps one mutable map from string keys to string values.
 */
package it.zenvolio.propulse.entity

import java.util.HashMap

data class Translation(
    val l10n: HashMap<String, String>
)
