package app.collections

/** List helpers for callers in the style of Java. */
object ListUtils {
    /** The first element of [elements], or null when there is none. */
    @JvmStatic
    fun <T> firstOrNull(elements: Iterable<T>): T? = elements.firstOrNull()

    /** Sorts [list] in place in natural order. */
    @JvmStatic
    fun <T : Comparable<T>> sort(list: MutableList<T>) = list.sort()

    /** Sorts [list], whose elements are comparable with each other, in place in natural order. */
    @JvmStatic
    @JvmName("sortComparables")
    @Suppress("UNCHECKED_CAST")
    fun sort(list: ArrayList<*>) = (list as ArrayList<Comparable<Any>>).sort()
}
