package searchresult

/** The answer to a search: how many ads match ([count]) and the ids of those on the page. */
data class SearchResult(
    val count: Int,
    val adIds: List<String> = emptyList(),
)
