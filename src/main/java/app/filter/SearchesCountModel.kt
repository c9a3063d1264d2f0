package app.filter

/**
 * Searches that use a kind of notification: [current] is null when the count is unknown, [max] is
 * the limit.
 */
data class SearchesCount(
    val max: Int,
    val current: Int?,
) {
    /** The current count, as the warning headers read it. */
    val actual: Int?
        get() = current

    /** The current count, as the save search screen reads it. */
    val count: Int?
        get() = current

    /** The limit, as the save search screen reads it. */
    val limit: Int
        get() = max

    companion object {
        operator fun invoke(maxSearches: Int, activeSearchesCount: Int?): SearchesCount =
            SearchesCount(max = maxSearches, current = activeSearchesCount)
    }
}
