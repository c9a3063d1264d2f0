package app.search9

/**
 * Drops the entries without a value.
 */
object NullValueFilter {

    /** The entries of [map] whose value is not null, in order. */
    @JvmStatic
    fun <K, V : Any> removeNullValues(map: Map<K, V?>): Map<K, V> {
        val result = LinkedHashMap<K, V>()
        for ((key, value) in map) {
            if (value != null) {
                result[key] = value
            }
        }
        return result
    }
}
