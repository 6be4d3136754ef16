package it.zenvolio.propulse.data.models.response

/**
 * The units of one fleet, as one page.
 */
data class FleetEquipments(val units: Item)
