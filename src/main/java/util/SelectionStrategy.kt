package util

/**
 * How a newly loaded page of items joins the items already shown.
 */
object SelectionStrategy {

    /** [current] followed by the items of [page]. */
    @JvmStatic
    fun <T> merge(current: List<T>, page: List<T>): List<T> = current + page
}
