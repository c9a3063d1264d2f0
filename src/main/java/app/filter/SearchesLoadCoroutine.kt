/*
 * Suspends while each recentSearchesState value is rendered as action buttons.
 */
package app.filter

internal suspend fun SearchesListFragment.loadRecentSearches() {
    viewModel.recentSearchesState.collect(SearchesStateCollector(0, this))
}
