package collection

/**
 * Keyed store of the pointer code (AesCrypto.mapNodes): holds one value per key, in insertion
 * order. [initialCapacity] only sizes the backing map; null takes the default.
 */
class LruCache<K, V>(initialCapacity: Int?) {
    private val map: LinkedHashMap<K, V> =
        if (initialCapacity != null) LinkedHashMap(maxOf(initialCapacity, 0)) else LinkedHashMap()

    val size: Int get() = map.size

    operator fun get(key: K): V? = map[key]

    /** Stores [value] under [key] (value first, as the callers pass them), replacing any old one. */
    fun put(value: V, key: K) {
        map[key] = value
    }

    fun remove(key: K): V? = map.remove(key)

    fun clear() = map.clear()
}
