package it.zenvolio.propulse.data.models.response

/**
 * The icon list of icons.json; entries with an empty iconName are skipped by the caller.
 */
data class DynamicIconObject(val icons: List<DynamicIcon>)
