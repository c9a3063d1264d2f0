package Sk

/*
 * Kotlin's collection functions under the names the app's code uses.
 */

object g_2 {
    /** The last element, or null when list is empty. */
    @JvmStatic
    fun <T> a1(list: List<T>): T? = list.lastOrNull()

    /** The element at index, or null when index is out of list's bounds. */
    @JvmStatic
    fun <T> U0(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** A list of every element but the last. */
    @JvmStatic
    fun <T> O0(list: List<T>): List<T> = list.dropLast(1)

    /** The first element, or null when list is empty. */
    @JvmStatic
    fun <T> R0(list: List<T>): T? = list.firstOrNull()

    /** A list of collection's elements followed by element. */
    @JvmStatic
    fun <T> g1(collection: Collection<T>, element: T): List<T> = collection.plus(element)

    /** The elements of first that other also holds. */
    @JvmStatic
    fun <T> c1(first: Iterable<T>, other: Iterable<T>): Set<T> = first.intersect(other.toSet())

    /** A list of the elements of iterable, in its order. */
    @JvmStatic
    fun <T> m1(iterable: Iterable<T>): List<T> = iterable.toList()

    /** A list of the elements of iterable, in its order. */
    @JvmStatic
    fun <T> u1(iterable: Iterable<T>): List<T> = iterable.toList()
}
