package lists

/**
 * Collection helpers called as plain static functions; the same helpers as
 * [collections.CollectionUtils], under the name these callers import.
 */
object CollectionUtils {

    /**
     * The size of [items] when it is a collection, else [default]; used to size a list built from
     * [items].
     */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int =
        collections.CollectionUtils.collectionSizeOrDefault(items, default)

    /**
     * Same as [collectionSizeOrDefault].
     */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
}
