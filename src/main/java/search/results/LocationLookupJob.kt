package search.results

import app.navigation.OpenLocalityEvent
import app.map.model2.MapHelper
import app.concurrency.ActivityNavigator
import base.sendEvent

/**
 * Looks up the location of the current search and sends an event with it.
 */
internal suspend fun SearchResultsViewModel.lookupLocation() {
    val currentSearch = getCurrentSearch()
    // Request localities
    val formattedSearch = searchUseCase.open().use {
        // The formatted search supplies the title used to parse a location; the use block closes
        // the opened use case.
        it.fetchFormattedSearch(currentSearch, "")
    }
    val location = MapHelper.parseLocation(currentSearch, formattedSearch.title)
    // No event is sent when the location cannot be parsed.
    if (location != null) {
        sendEvent(
            event = OpenLocalityEvent(
                location = location,
                searchId = ActivityNavigator.getSearchId(currentSearch)
            )
        )
    }
}
