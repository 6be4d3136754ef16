package it.zenvolio.propulse.data.models.response

/**
 * Maps an icon name, as found in an equipment's properties.image, to its image URL.
 */
data class DynamicIcon(val iconName: String, val URL: String)
