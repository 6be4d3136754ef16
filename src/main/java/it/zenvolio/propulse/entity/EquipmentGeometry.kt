/*
 * Must stay Serializable, since the Serializable EquipmentInfo holds one as lastPosition.
 */
package it.zenvolio.propulse.entity

import java.io.Serializable

data class EquipmentGeometry(
    val type: String? = "",
    val coordinates: MutableList<Double> = arrayListOf()
) : Serializable
