package collections

/**
 * Collection helpers for code that calls collection operations as plain static functions.
 */
object CollectionUtils {

    /**
     * The size of [items] when it is a collection, else [default]; used to size a list built from
     * [items].
     */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int =
        if (items is Collection<*>) items.size else default

    /**
     * Same as [collectionSizeOrDefault].
     */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)

    /**
     * One list with the elements of every list in [lists], in order.
     */
    @JvmStatic
    fun <T> flatten(lists: Iterable<Iterable<T>>): List<T> = lists.flatten()

    /**
     * A list of the elements of [items].
     */
    @JvmStatic
    fun <T> listOf(items: Array<out T>): List<T> = items.asList()

    /** The elements of [items] in a list, in their order. */
    @JvmStatic
    fun <T> collect(items: Sequence<T>): List<T> = items.toList()
}
