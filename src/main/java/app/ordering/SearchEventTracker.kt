package app.ordering

import app.analytics2.AnalyticsManager
import analytics.AnalyticsTracker
import app.analytics2.EntryPoint
import app.analytics2.SearchCallback
import base.SearchStore
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.search.data.entity.Search
import app.search7.SearchLoaderFactory
import app.search7.SearchUtils
import ad.detail2.MapPinSelected
import ad.detail2.MapShortcutPressed
import app.search4.SearchFiltersEditedEvent
import app.search4.SearchInfo
import java.util.HashSet

/**
 * Analytics event tracker for ad map interactions.
 */
class SearchEventTracker(
    val session: SearchLoaderFactory,
    val storage: SearchStore,
    val tracker: AnalyticsTracker
) {
    val trackedSearches = HashSet<Any>()
    val trackedAds = HashSet<Any>()

    /**
     * Sends the map ad pin selected event.
     * @param ad the selected ad, may be null.
     */
    fun sendAdEvent(ad: Ad?) {
        // A null ad still sends the event, with a null id and code.
        val remoteId: String? = ad?.remote_id
        val businessCode: String? = ad?.webservicesRty
        val event: MapPinSelected = MapPinSelected(idRemote = remoteId, rty = businessCode)
        AnalyticsManager.trackEvent(event)
    }

    /**
     * Tracks the map shortcut event for the given search.
     *
     * @param search      the search related to the event.
     * @param searchSource the source of the search event.
     */
    fun sendSearchEvent(search: Search, searchSource: SearchCallback) {
        // A new loader is created for each event.
        val loader = session.createSearchLoader()
        val searchInfo: SearchInfo? = SearchUtils.performSearch(loader, search)
        // No event is sent when the search yields no info.
        if (searchInfo == null) return
        val event: MapShortcutPressed = MapShortcutPressed(searchInfo, searchSource)
        AnalyticsManager.trackEvent(event)
    }

    /**
     * Tracks an edit of the search filters from the given entry point.
     */
    fun trackSearchEntry(search: Search, searchEntry: EntryPoint) {
        val search2 = search
        val loader = session.createSearchLoader()
        // Same rule as for the map shortcut: nothing is tracked when the search yields no data.
        val searchData = SearchUtils.performSearch(loader, search2) ?: return
        AnalyticsManager.trackEvent(SearchFiltersEditedEvent(searchData, searchEntry))
    }
}
