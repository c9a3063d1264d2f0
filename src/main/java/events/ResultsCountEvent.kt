package events

import app.label.AnalyticsLoggable

/**
 * Sent when the first page of search results is loaded, with the number of ads the search finds
 * ([totalCount], null when the server does not tell it).
 */
data class ResultsCountEvent(
    val totalCount: Int?,
) : AnalyticsLoggable
