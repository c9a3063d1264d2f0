package filterchips

/**
 * What an agency search is made of: its [category] and [contract] (the "categoria" and "contratto"
 * filters), all its [filters], the saved search's [searchId] and the [sort] field.
 */
data class SearchParams(
    val category: Any?,
    val contract: Any?,
    val filters: Map<*, *>?,
    val searchId: String?,
    val sort: String?,
)
