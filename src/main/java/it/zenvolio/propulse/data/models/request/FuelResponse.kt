/*
 * Wraps a read-only map from string keys to Measures values.
 */
package it.zenvolio.propulse.data.models.request

import it.zenvolio.propulse.entity.Measures

data class FuelResponse(
    val data: Map<String, Measures>
) {

}
