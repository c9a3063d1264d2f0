package search

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user hid the search results to look at the map.
 */
data object HideResults : AnalyticsLoggable
