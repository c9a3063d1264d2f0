package adsdata

/**
 * The key of an item of an indexed lazy list: the item itself when it is a string or a number (a
 * key a list can save), else its position. [kind] tells which list it serves.
 */
class IndexedKey(val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = when (item) {
        is String, is Number -> "$item"
        else -> index
    }
}
