package search2

import app.filter.SearchListViewModel

/**
 * Loads the saved searches of [viewModel] page by page (20 a page) as the list is scrolled.
 */
class SearchListPagination(private val viewModel: SearchListViewModel) {

    /**
     * The search at [position] came into view: once it is among the last 5 of the pages asked so
     * far, the next page is asked for.
     */
    fun onItemVisible(position: Int) {
        val requested = maxOf(viewModel.listOffsetDelegate.offsetFlow.value, 0) + PAGE_SIZE
        if (position >= requested - PREFETCH_DISTANCE) {
            viewModel.loadNextPage()
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
        const val PREFETCH_DISTANCE = 5
    }
}

/** The paging of the saved searches list. */
val SearchListViewModel.pagination: SearchListPagination
    get() = SearchListPagination(this)
