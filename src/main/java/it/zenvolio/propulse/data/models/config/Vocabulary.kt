package it.zenvolio.propulse.data.models.config

import android.content.Context

object Vocabulary {

    private val items = HashMap<String, String>()

    fun addItem(labelId: String, item: String) {
        items[labelId] = item
    }

    fun clear() {
        items.clear()
    }

    fun getTranslation(context: Context, key: String, vararg values: String = arrayOf()): String {
        // Keys that parse as a value are returned untranslated
        if (key.toDoubleOrNull() != null) return key
        // getIdentifier returns 0 when no string resource has this name.
        val resourceId = context.resources.getIdentifier(key, "string", context.packageName)
        var translation = when {
            // Entries added through addItem win over a string resource of the same name; with
            // neither, the key itself is returned.
            items.containsKey(key) -> items[key]!!
            resourceId != 0 -> context.getString(resourceId)
            else -> key
        }

        // Each value fills the first placeholder still open: "%@ of %@" with ("1","2") gives
        // "1 of 2".
        values.forEach { value ->
            translation = translation.replaceFirst("%@", value)
        }
        return translation
    }
}
