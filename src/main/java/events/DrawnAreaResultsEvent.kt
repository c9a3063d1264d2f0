package events

import analytics.ScreenSource
import app.label.AnalyticsLoggable
import trackingmodel.TrackedSearch

/**
 * Sent for each page of results of a search in an area drawn on the map: the ads found
 * ([totalCount]), the number of [pages] and the [page] loaded, shown on [screen].
 */
data class DrawnAreaResultsEvent(
    val search: TrackedSearch,
    val totalCount: Int?,
    val pages: Int?,
    val page: Int,
    val screen: ScreenSource,
) : AnalyticsLoggable
