package collection

/**
 * Helpers over maps.
 */
object CollectionUtils2 {

    /** A map holding only [entry]. */
    @JvmStatic
    fun <K, V> singleEntryMap(entry: Pair<K, V>): Map<K, V> = mapOf(entry)
}
