package analytics.event

import app.label.AnalyticsLoggable

/**
 * Sent when the first page of results of the search [remoteId] with [filters] is loaded, with the
 * ids of its first ads ([firstAdIds]).
 */
data class SearchResultsLoadedEvent(
    val remoteId: String?,
    val filters: Map<*, *>?,
    val firstAdIds: List<String>?,
) : AnalyticsLoggable
