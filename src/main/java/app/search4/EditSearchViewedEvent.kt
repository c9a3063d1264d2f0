package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * Event for opening the edit screen of a saved search, with its filters, how often its alerts are
 * pushed, whether it is an active search, its results count and its tracking params.
 */
data class EditSearchViewedEvent(
    val entryPoint: EntryPoint?,
    val searchInfo: SearchInfo,
    val searchNotificationFlag: RecurrenceType,
    val activeSearchEnabled: Boolean?,
    val resultNumber: Int?,
    val searchAnalytics: Map<*, *>?
) : HasInfo, AnalyticsLoggable {

    override fun getInfo(): EntryPoint? = entryPoint
}
