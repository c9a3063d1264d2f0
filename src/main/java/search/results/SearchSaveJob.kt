package search.results

import it.mivenia.android.search.data.entity.Search

/**
 * Fetches the search area for the given search.
 */
internal suspend fun SearchResultsViewModel.saveSearch(currentSearch: Search) {
    // Only the search area is fetched here; nothing else is done with the search.
    fetchSearchArea(search = currentSearch)
}
