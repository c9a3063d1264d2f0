package collections

/**
 * List helpers for code that calls collection operations as plain static functions.
 */
object ListUtils {

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T : Any> filterNotNull(items: Iterable<T?>): List<T> = items.filterNotNull()

    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> toMutableList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /**
     * Splits [items] into lists of [size] elements; the last one may be shorter.
     */
    @JvmStatic
    fun <T> chunked(size: Int, items: Iterable<T>): List<List<T>> = items.chunked(size)

    /**
     * A new list holding the elements of [items], so later changes to [items] do not show in it.
     */
    @JvmStatic
    fun <T> copyOf(items: Iterable<T>): List<T> = items.toList()

    /**
     * Joins [items] with [separator]. [defaults] marks the arguments left out by the caller; a
     * null [prefix] or [postfix] is empty and a null [transform] writes each element as it is.
     */
    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        defaults: Int,
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
