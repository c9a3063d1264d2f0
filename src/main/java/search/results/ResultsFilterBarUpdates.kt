package search.results

import androidx.lifecycle.viewModelScope
import filterbar.FilterBarUpdate
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Shows the current search with the filters of [update] (a null value clears its filter) and its
 * sort when it gives one, and loads the results from the first page.
 */
fun SearchResultsViewModel.applyFilters(update: FilterBarUpdate) {
    Logger.info("SearchResultsViewModel", "applyFilters")
    val current = getCurrentSearch()
    val search = current.copy() ?: current
    val filters = LinkedHashMap<Any?, Any?>(current.filters.orEmpty())
    for ((key, value) in update.filters) {
        if (value == null) filters.remove(key) else filters[key] = value
    }
    search.filters = filters
    update.sortKey?.let { search.sortKey = it }
    update.sortDirection?.let { search.sortDirection = it }
    viewModelScope.launch { applySearch(search) }
}
