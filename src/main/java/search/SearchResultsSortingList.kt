package search

import ui.filters.SortOrderUiModel

/**
 * The sort orders offered for a search's results, in the order the sort picker shows them.
 */
data class SearchResultsSortingList(val items: ArrayList<SortOrderUiModel>)
