/*
 * Converts equipment geometry between entity and UI model by copying type and coordinates, and
 * builds a map LatLng from it.
 */
package it.zenvolio.propulse.model

import com.google.android.gms.maps.model.LatLng
import it.zenvolio.propulse.entity.EquipmentGeometry

fun EquipmentGeometryUiModel.toEntity() = EquipmentGeometry(
    type = type,
    coordinates = coordinates
)

/**
 * Reads coordinates as longitude first, latitude second, and needs at least two entries.
 */
fun EquipmentGeometryUiModel.toLatLng() = LatLng(
    coordinates[1],
    coordinates[0]
)

fun EquipmentGeometry.toUiModel() = EquipmentGeometryUiModel(
    type = type,
    coordinates = coordinates
)
