package it.zenvolio.propulse.model

import it.zenvolio.propulse.entity.Properties

/**
 * The raw type text is kept; children are converted one by one, and null children become an
 * empty list.
 */
fun Properties.toUiModel(): PropertiesUiModel {
    return PropertiesUiModel(
        this.unitId,
        this.assetId,
        this.assetName,
        this.color,
        this.image,
        this.decoration,
        this.typeString,
        this.cluster,
        this.cluster_id,
        this.count,
        this.zoomTo,
        this.children?.map { it.toUiModel() } ?: emptyList()
    )
}
