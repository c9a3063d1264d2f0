package search.results

/**
 * Loads search results for the current search.
 */
internal suspend fun SearchResultsViewModel.loadCurrentSearchResults() {
    val currentSearch = getCurrentSearch()
    // Offset 0 starts from the first page, replacing rather than appending results.
    loadSearchResults(currentSearch, 0)
}
