package collections

/**
 * Array helpers for code that calls array operations as plain static functions.
 */
object ArrayExtensions {

    /**
     * A new list with the elements of [items].
     */
    @JvmStatic
    fun <T> toList(items: Array<out T>): List<T> = items.toList()

    /**
     * A list view of [items]; it reads through to the array.
     */
    @JvmStatic
    fun <T> asList(items: Array<out T>): List<T> = items.asList()

    /**
     * A list holding only [item].
     */
    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)
}
