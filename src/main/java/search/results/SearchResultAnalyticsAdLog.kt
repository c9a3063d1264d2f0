package search.results

/**
 * The analytics parameters logged for the ads of one page of search results.
 */
data class SearchResultAnalyticsAdLog(
    val parameters: Map<String, Any>,
)
