package analytics.event

import analytics.ScreenSource
import trackingmodel.AdImpression
import trackingmodel.TrackedSearch

/**
 * Screen view of the search results. Called with a page of results, it makes the
 * [SearchResultsPageEvent] of that page.
 */
object SearchResultsEvent : AnalyticsEventSource {

    /** The event of the [page] of results of [search]; see [SearchResultsPageEvent]. */
    operator fun invoke(
        search: TrackedSearch,
        isSaved: Boolean,
        totalCount: Int?,
        pages: Int?,
        page: Int,
        impressions: List<AdImpression>,
        screen: ScreenSource,
    ): SearchResultsPageEvent = SearchResultsPageEvent(search, isSaved, totalCount, pages, page, impressions, screen)
}
