package analytics.event

import app.label.AnalyticsLoggable

/**
 * Sent when the search [remoteId] with [filters] is saved from its results, whose first ads have
 * [firstAdIds].
 */
data class SearchSavedFromResultsEvent(
    val remoteId: String?,
    val filters: Map<*, *>?,
    val firstAdIds: List<String>?,
) : AnalyticsLoggable
