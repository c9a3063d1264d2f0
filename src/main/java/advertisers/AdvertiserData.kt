package advertisers

/**
 * The advertisers of a search, as the agency list shows them: the [items] found and the [name] of
 * the search they were found for.
 */
data class AdvertiserData(
    val items: List<Any?>,
    val name: String?,
)
