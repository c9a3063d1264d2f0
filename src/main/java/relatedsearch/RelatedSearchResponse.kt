package relatedsearch

/** A search related to the current one, as the server sends it: its [title] and the [url] of its results. */
data class RelatedSearchResponse(
    val title: String?,
    val url: String?,
)
