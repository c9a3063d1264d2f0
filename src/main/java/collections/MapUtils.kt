package collections

/**
 * Sizing helpers for hash maps.
 */
object MapUtils {

    /**
     * The initial capacity a hash map needs to hold [expectedSize] entries without resizing at the
     * default load factor of 0.75.
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
