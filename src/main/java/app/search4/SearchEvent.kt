package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

/**
 * Event for a search run with the given filters; a search run from its edit screen also tells how
 * often its alerts are pushed, where the save was started, whether it is an active search and its
 * results count.
 */
data class SearchEvent(
    val entryPoint: EntryPoint?,
    val searchInfo: SearchInfo,
    val searchNotificationFlag: RecurrenceType?,
    val entrySource: SearchEntrySource?,
    val activeSearchEnabled: Boolean?,
    val resultNumber: Int?
) : HasInfo, AnalyticsLoggable {

    /** A search run with [searchInfo] alone, for example after a location change. */
    constructor(searchInfo: SearchInfo, entryPoint: EntryPoint?) :
        this(entryPoint, searchInfo, null, null, null, null)

    override fun getInfo(): EntryPoint? = entryPoint
}
