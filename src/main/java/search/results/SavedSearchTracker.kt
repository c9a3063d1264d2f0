package search.results

import app.analytics2.EventBus
import app.label.AnalyticsLoggable
import it.mivenia.android.search.data.entity.Search

/** Gives the user's saved searches known to the results screen. */
fun interface SavedSearchSource {
    fun getSavedSearches(): List<Search>
}

/**
 * Where the results screen's analytics events go ([track]), with the source of the user's saved
 * searches ([savedSearchSource]), as some clicks are tracked only for a search the user saved.
 */
class SavedSearchTracker(val savedSearchSource: SavedSearchSource) {

    /** Sends [event] to the analytics, as the search-on-map picker does. */
    fun track(event: AnalyticsLoggable) {
        EventBus.post(event)
    }
}
