/*
 * Key, sort criteria and optional sort order used by SortOrderItem.
 */
package ad.mapping

data class Analytics(
    val key: String,
    val sortCriteria: String,
    val sortOrder: String?,
)
