package app.common

/** Collection helpers for callers in the style of Java. */
object CollectionUtils2 {
    /** A map of [pairs], in their order. */
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
