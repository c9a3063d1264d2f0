/*
 * Reports that a page of search results was loaded, holding the filters, the listing ids shown, an
 * optional analytics map and a required entry point. getInfo returns a non-null EntryPoint,
 * because the constructor requires one.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

class SearchResultListLoadEvent(
    val searchInfo: SearchInfo,
    val listingIdInfo: ArrayList<*>,
    val searchAnalytics: Map<*, *>?,
    val entryPoint: EntryPoint
) : HasInfo, AnalyticsLoggable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultListLoadEvent) return false

        if (searchInfo != other.searchInfo) return false
        // ArrayList equality is element by element in order, so the same ids in another order make
        // the events unequal. The list hash follows the same order.
        if (listingIdInfo != other.listingIdInfo) return false
        if (searchAnalytics != other.searchAnalytics) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        result = 31 * result + listingIdInfo.hashCode()
        result = 31 * result + (searchAnalytics?.hashCode() ?: 0)
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun getInfo(): EntryPoint {
        return entryPoint
    }

    override fun toString(): String {
        return "SearchResultListLoadEvent(searchInfo=$searchInfo, listingIdInfo=$listingIdInfo, searchAnalytics=$searchAnalytics, entryPoint=$entryPoint)"
    }
}
