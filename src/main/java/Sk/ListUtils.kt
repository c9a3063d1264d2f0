package Sk

/**
 * List helpers under the name the app's code uses for them.
 */
object ListUtils {

    /** The elements of [iterable], in its order. */
    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()

    /** The elements of [iterable] sorted by [comparator]; the sort is stable. */
    @JvmStatic
    fun <T> sort(iterable: Iterable<T>, comparator: Comparator<in T>): List<T> = iterable.sortedWith(comparator)

    /** The first element, or null when [list] is empty. */
    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    /** The first element; an empty [list] throws NoSuchElementException. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()
}
