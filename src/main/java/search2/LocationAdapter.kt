package search2

/**
 * Reads the chosen place out of the locality filter's values: the "type", "id" and "list"
 * entries that [LocalityParser] turns into search parameters, with blank entries left out.
 */
class LocationAdapter {

    /** The locality dictionary held in [values]: only its "type", "id" and "list" entries that are set. */
    fun adapt(values: Map<String, Any?>): Map<String, Any?> =
        KEYS.mapNotNull { key -> values[key]?.takeIf { it.toString().isNotBlank() }?.let { key to it } }.toMap()

    private companion object {
        val KEYS = listOf("type", "id", "list")
    }
}
