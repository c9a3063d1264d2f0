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

    companion object {
        operator fun invoke(maxSearches: Int, activeSearchesCount: Int?): SearchesCount =
            SearchesCount(max = maxSearches, current = activeSearchesCount)
    }
}
