package related

/** A search related to the current one, shown below the results: its [title] and the [url] it opens. */
data class RelatedSearch(
    val title: String,
    val url: String,
)
