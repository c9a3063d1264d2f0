package search.results

import app.label.AnalyticsLoggable
import app.search4.SearchInfo
import search.tracking.toTrackingSearch

/**
 * Tells whether a change of sort changes the saved search the results show: the saved search,
 * re-run in a new order, is tracked as a search run.
 */
class SavedSearchStatusUseCase(private val viewModel: SearchResultsViewModel) {

    /**
     * The search info of the shown search when it is a saved search and [sortKey] is not its sort
     * yet; null otherwise (nothing to track).
     */
    fun savedSearchStatus(sortKey: String): SearchInfo? {
        if (!viewModel.isSavedSearch()) return null
        val search = viewModel.getCurrentSearch()
        if (search.sortKey == sortKey) return null
        return toTrackingSearch(search)
    }
}

/** The use case telling whether a change of sort re-runs the saved search shown. */
val SearchResultsViewModel.savedSearchStatusUseCase: SavedSearchStatusUseCase
    get() = SavedSearchStatusUseCase(this)

/** The event of the saved search [searchInfo] re-run, as the results track it. */
fun SearchEvent(searchInfo: SearchInfo): AnalyticsLoggable = app.search4.SearchEvent(searchInfo, null)
