package helpers

import analytics.Analytics
import analytics.event.SearchResultsLoadedEvent
import analytics.event.SearchSavedFromResultsEvent
import it.mivenia.android.search.data.entity.Search

/**
 * Tracks what happens to the search whose results are shown: its results loading and its saving.
 */
class SearchTracker {

    /** The ids of the first ads of the last results tracked, kept until [clear]. */
    var firstAdIds: List<String>? = null
        private set

    /** Tracks the first page of results of [search], whose first ads have [firstAdIds]. */
    fun trackResults(search: Search, firstAdIds: List<String>?) {
        this.firstAdIds = firstAdIds
        Analytics.track(SearchResultsLoadedEvent(search.remote_id, search.filters, firstAdIds))
    }

    /** Tracks [search] being saved from the results. */
    fun trackSearchSaved(search: Search) {
        Analytics.track(SearchSavedFromResultsEvent(search.remote_id, search.filters, firstAdIds))
    }

    /** Forgets the results tracked, when the results screen goes away. */
    fun clear() {
        firstAdIds = null
    }
}
