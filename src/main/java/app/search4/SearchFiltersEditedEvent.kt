/*
 * Logs that the filters of a search were edited, holding the search and an optional entry point.
 * Two events are equal when both values match, and getInfo returns the entry point.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

class SearchFiltersEditedEvent(
    val searchInfo: SearchInfo,
    val entryPoint: EntryPoint?
) : HasInfo, AnalyticsLoggable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFiltersEditedEvent) return false

        if (searchInfo != other.searchInfo) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        // With a searchInfo hash of 2 and no entry point, the result is 62.
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }

    override fun toString(): String {
        return "SearchFiltersEditedEvent(searchInfo=$searchInfo, entryPoint=$entryPoint)"
    }
}
