/*
 * Tracks the launch of a search, pairing its filters with an optional entry point. Equals and
 * hashCode use both values, and getInfo passes the entry point on through HasInfo.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

class SearchLaunchedEvent(

    val searchInfo: SearchInfo,

    val entryPoint: EntryPoint?
) : HasInfo, AnalyticsLoggable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchLaunchedEvent) return false

        if (searchInfo != other.searchInfo) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        // Equal SearchInfo values hash alike, so events with equal filters and the same entry
        // point get the same hash.
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }

    override fun toString(): String {
        return "SearchLaunchedEvent(searchInfo=$searchInfo, entryPoint=$entryPoint)"
    }

}
