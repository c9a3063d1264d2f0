package app.util

/**
 * Map lookups.
 */
object MapLookup {

    /** The value [map] holds under [key], or null when it holds none. */
    @JvmStatic
    fun <K, V> find(key: K, map: Map<K, V>): V? = map[key]
}
