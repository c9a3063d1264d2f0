package app.searches

/** The search results state that replaces a failed upstream: no results are shown. */
object SearchResultsEmpty {
    override fun toString(): String = "SearchResultsEmpty"
}
