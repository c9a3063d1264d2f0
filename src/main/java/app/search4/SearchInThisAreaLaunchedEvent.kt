/*
 * Captures a search launched for the visible map area, with the filters, the optional map zoom
 * level and the optional entry point, all three covered by equality and hashing.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

class SearchInThisAreaLaunchedEvent(

    val searchInfo: SearchInfo,

    val zoomLevel: Float?,

    val entryPoint: EntryPoint?
) : HasInfo, AnalyticsLoggable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchInThisAreaLaunchedEvent) return false

        if (searchInfo != other.searchInfo) return false
        // Casting to Any? makes the comparison use Float.equals, which matches the boxed hashCode
        // below. As a result, NaN equals NaN, while 0.0f and -0.0f differ.
        if ((zoomLevel as Any?) != (other.zoomLevel as Any?)) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        result = 31 * result + (zoomLevel?.hashCode() ?: 0)
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }

    override fun toString(): String {
        return "SearchInThisAreaLaunchedEvent(searchInfo=$searchInfo, zoomLevel=$zoomLevel, entryPoint=$entryPoint)"
    }
}
