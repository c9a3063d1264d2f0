/*
 * Applies a location to the current search; on success it normalizes and stores the result, tracks
 * a search event, fetches the search area and reloads results from offset zero.
 */
package search.results

import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import app.usecase.Success
import app.math2.PickerIntents
import app.analytics2.AnalyticsManager
import app.search4.SearchEvent
import app.search7.SearchUtils

/**
 * Searches by location.
 */
internal suspend fun SearchResultsViewModel.searchByLocation(location: Location) {
    val currentSearch = getCurrentSearch()
    val result = searchLocationUseCase(currentSearch, location)
    // A failed location lookup leaves the current search unchanged.
    if (result !is Success<*>) {
        return
    }
    // Update current search with location data
    val updatedSearch = result.value as Search
    updatedSearch.normalize()
    updateCurrentSearch(updatedSearch)

    // Source event
    val entryPoint = PickerIntents.toEntryPoint(bottomSheetStatus)
    // The event is tracked only when performSearch returns non-null.
    SearchUtils
        .performSearch(searchDataSource.source.get(), updatedSearch)
        ?.let { AnalyticsManager.track(SearchEvent(searchInfo = it, entryPoint)) }

    fetchSearchArea(search = updatedSearch)
    loadSearchResults(updatedSearch, 0)
}
