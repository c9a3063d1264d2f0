package lists

/**
 * List helpers shared by Kotlin and Java callers.
 */
object ListUtils {
    /** The item at [index], or null when the index is outside the list. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** The latest item of the list, or null when it is empty. */
    @JvmStatic
    fun <T> itemOrNull(list: List<T>): T? = list.lastOrNull()

    /** The list cut into consecutive pieces of [size] items; the last piece may be shorter. */
    @JvmStatic
    fun <T> chunk(size: Int, list: List<T>): List<List<T>> = list.chunked(size)

    /** A new ArrayList holding the items. */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
