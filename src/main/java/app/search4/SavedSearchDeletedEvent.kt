/*
 * Records the deletion of a saved search with its filters, extra analytics map, result count,
 * active search flag, alert recurrence and optional entry point. The labels RemoveSearch and
 * Clicked with the hint Favorites route it through the labelled tracking, and getInfo exposes the
 * entry point, which may be null.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.label.HasLabels

class SavedSearchDeletedEvent(
    val entryPoint: EntryPoint?,
    val searchInfo: SearchInfo,
    val searchNotificationFlag: RecurrenceType,
    val activeSearchEnabled: Boolean?,
    val resultNumber: Int?,
    val searchAnalytics: Map<*, *>?
) : HasLabels, HasInfo, AnalyticsLoggable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedSearchDeletedEvent) return false

        if (searchInfo != other.searchInfo) return false
        // Maps compare by entries, so two events whose maps hold equal contents in different
        // instances are equal, and a null map equals only another null.
        if (searchAnalytics != other.searchAnalytics) return false
        if (resultNumber != other.resultNumber) return false
        if (activeSearchEnabled != other.activeSearchEnabled) return false
        if (searchNotificationFlag != other.searchNotificationFlag) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        // Worked case: a searchInfo hash of 1 with a null map gives 31, and a result count of 3
        // then makes 31*31+3 = 964.
        result = 31 * result + (searchAnalytics?.hashCode() ?: 0)
        result = 31 * result + (resultNumber ?: 0)
        result = 31 * result + (activeSearchEnabled?.hashCode() ?: 0)
        result = 31 * result + searchNotificationFlag.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedSearchDeletedEvent(searchInfo=$searchInfo, searchAnalytics=$searchAnalytics, resultNumber=$resultNumber, activeSearchEnabled=$activeSearchEnabled, searchNotificationFlag=$searchNotificationFlag, entryPoint=$entryPoint)"
    }

    override fun getLabel() = "RemoveSearch"

    override fun getSubLabel() = "Clicked"

    override fun getHint() = "Favorites"

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }
}
