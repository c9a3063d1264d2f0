package app.sync

/**
 * List helpers for Java-style callers.
 */
object ListUtils {

    /** The first element of [list], or null when it is empty. */
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
