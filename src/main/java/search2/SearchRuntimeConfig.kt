/*
 * Holds one query's settings: database, title, time bounds, range and sort order.
 */
package search2

class SearchRuntimeConfig(
    val runtime: QueryDatabase,
    val title: String?,
    val startMillis: Long,
    val endMillis: Long,
    val range: Pair<*, *>?,
    val sortOrder: Long
) : SearchResult {

    companion object {
        @JvmField
        val DEFAULT = DispatchFunction2(5, 0.toByte())
    }
}
