/*
 * Serializable UI form of an equipment geometry: type string and coordinate list.
 */
package it.zenvolio.propulse.model

import java.io.Serializable

data class EquipmentGeometryUiModel(
    val type: String? = "",
    val coordinates: MutableList<Double> = arrayListOf<Double>()
) : Serializable
