package app.geo

/**
 * Conversions from maps to other collections.
 */
object MapConversions {
    /** The results of [transform] over [map]'s entries, in iteration order. */
    @JvmStatic
    fun <K, V, R> toList(map: Map<out K, V>, transform: (Map.Entry<K, V>) -> R): List<R> =
        map.map(transform)
}
