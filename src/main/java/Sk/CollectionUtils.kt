package Sk

/** Collection helpers of the search-area conversion. */
object CollectionUtils {

    /** A read-only copy of [iterable]. */
    @JvmStatic
    fun <T> toList(iterable: Iterable<T>): List<T> = iterable.toList()
}
