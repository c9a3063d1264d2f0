package H

/**
 * What a lazy list shows: its item count, each item's key, and the map from keys back to indexes.
 */
interface j_2 {
    /** The number of items. */
    fun c(): Int

    /** The key of the item at index. */
    fun d(index: Int): Any

    /**
     * Composes the content of the item at [index], whose key is [key], for code that passes the
     * composer itself.
     */
    fun e(index: Int, key: Any, composer: androidx.compose.runtime.Composer, changed: Int)

    /** The positions of the items by key. */
    val d: KeyIndexMap

    /** Finds an item's position from its key. */
    fun interface KeyIndexMap {
        /** The index of the item with key, or -1 when no item has it. */
        fun c(key: Any): Int
    }
}
