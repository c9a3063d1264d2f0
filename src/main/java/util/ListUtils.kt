package util

/**
 * List helpers.
 */
object ListUtils {

    /** The item at [position], or null when the list is null or has no such position. */
    @JvmStatic
    fun itemOrNull(position: Int, list: List<*>?): Any? = list?.getOrNull(position)
}
