package filterbar

/**
 * A change the filter bar of the results makes to the shown search: the [filters] to search with
 * (by key, a null value clears the filter), and the sort to use ([sortKey], [sortDirection]),
 * null to keep the search's own.
 */
data class FilterBarUpdate(
    val filters: Map<String, String?>,
    val sortKey: String?,
    val sortDirection: String?,
)
