package analytics.event

import analytics.ScreenSource
import app.label.AnalyticsLoggable
import trackingmodel.AdImpression
import trackingmodel.TrackedSearch

/**
 * Sent for each page of results of a search (not drawn on the map): whether the search is
 * [isSaved], the ads found ([totalCount]), the number of [pages], the [page] loaded with its ads
 * as [impressions], shown on [screen].
 */
data class SearchResultsPageEvent(
    val search: TrackedSearch,
    val isSaved: Boolean,
    val totalCount: Int?,
    val pages: Int?,
    val page: Int,
    val impressions: List<AdImpression>,
    val screen: ScreenSource,
) : AnalyticsLoggable
