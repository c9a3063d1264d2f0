package app.search4

import app.label.AnalyticsLoggable

/**
 * Event recording that the search results were closed with the back button, with the filters of
 * the search that was shown.
 */
data class SearchAnalyticsEvent(val searchInfo: SearchInfo) : AnalyticsLoggable
