/*
 * Response body pairing a total count with a list of EquipmentInfo entries.
 */
package it.zenvolio.propulse.data.models.response

import it.zenvolio.propulse.entity.EquipmentInfo

data class Item(val totalCount: Long, val items: List<EquipmentInfo>)
