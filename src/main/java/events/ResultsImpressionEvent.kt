package events

import analytics.ScreenSource
import app.label.AnalyticsLoggable
import trackingmodel.AdImpression
import trackingmodel.TrackedSearch

/**
 * Sent for each page of search results loaded, with the ads of the page as [impressions], the
 * tracking parameters the server sent along with them and the [screen] showing them.
 */
data class ResultsImpressionEvent(
    val search: TrackedSearch,
    val impressions: List<AdImpression>,
    val trackingParams: Map<String, String>?,
    val screen: ScreenSource,
) : AnalyticsLoggable
