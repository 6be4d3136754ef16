/*
 * Names the products with display labels, and current picks the one labelled Blend+, ignoring
 * case, on first access.
 */
package app.product

enum class ProductType(val label: String) {
    KIS("Kis"),
    SMART_TRAC("Smart Trac"),
    PROPULSE("Propulse"),
    BLEND_PLUS("Blend+");

    companion object {
        val current: ProductType by lazy {
            values().single { it.label.equals("Blend+", ignoreCase = true)}
        }
    }
}
