/*
 * Maps a history entity to its UI model, copying fields by position in constructor order and
 * converting the position through its own mapper.
 */
package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.HistoryItem

fun HistoryItem.toUiModel(): HistoryItemUiModel {
    return HistoryItemUiModel(
        this.positionId,
        this.messageType,
        this.unitName,
        this.speed,
        this.notes,
        this.positionTime,
        this.position.toUiModel(),
        this.statusColor,
        this.unitId,
        this.statusDesc
    )
}
