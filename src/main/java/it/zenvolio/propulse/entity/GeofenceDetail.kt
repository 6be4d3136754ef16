package it.zenvolio.propulse.entity

/**
 * Read from the server and sent back as the body of create and update. shape is replaced when a
 * new one is drawn.
 */
data class GeofenceDetail(
    val name: String,
    val fenceId: String,
    val active: Boolean,
    val visible: Boolean,
    var shape: GeofenceShape
)
