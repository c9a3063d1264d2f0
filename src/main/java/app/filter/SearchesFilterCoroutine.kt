/*
 * Suspends while each savedSearchState value is rendered as filter chips.
 */
package app.filter

internal suspend fun SearchesListFragment.observeSavedSearches() {
    viewModel.savedSearchState.collect(SearchesStateCollector(1, this))
}
