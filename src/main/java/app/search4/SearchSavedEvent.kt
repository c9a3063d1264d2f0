/*
 * Holds the analytics record of a saved search: filters, analytics map, dialog trigger, result
 * count, active search flag, alert recurrence, the listing ids joined into one string, and an
 * optional entry point. All eight take part in equals and hashCode in the same order, and toString
 * prints them by name. Its labels Search and Saved with the hint Search match SaveNewSearchEvent,
 * so the labels alone cannot tell the two apart.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.label.HasLabels

class SearchSavedEvent(
    val searchInfo: SearchInfo,
    val searchAnalytics: Map<*, *>?,
    val showSaveDialogTrigger: SearchEntrySource,
    val resultNumber: Int?,
    val activeSearchEnabled: Boolean?,
    val searchNotificationFlag: RecurrenceType,
    val joinedListingsIds: String,
    val entryPoint: EntryPoint?
) : HasLabels, HasInfo, AnalyticsLoggable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSavedEvent) return false

        if (searchInfo != other.searchInfo) return false
        if (searchAnalytics != other.searchAnalytics) return false
        if (showSaveDialogTrigger != other.showSaveDialogTrigger) return false
        if (resultNumber != other.resultNumber) return false
        if (activeSearchEnabled != other.activeSearchEnabled) return false
        if (searchNotificationFlag != other.searchNotificationFlag) return false
        // joinedListingsIds is compared as text, so the same ids joined in another order or with
        // other separators count as a different event.
        if (joinedListingsIds != other.joinedListingsIds) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        result = 31 * result + (searchAnalytics?.hashCode() ?: 0)
        result = 31 * result + showSaveDialogTrigger.hashCode()
        // A null result count contributes 0, the same as an actual count of 0, while equals still
        // separates them.
        result = 31 * result + (resultNumber ?: 0)
        result = 31 * result + (activeSearchEnabled?.hashCode() ?: 0)
        result = 31 * result + searchNotificationFlag.hashCode()
        result = 31 * result + joinedListingsIds.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchSavedEvent(searchInfo=$searchInfo, searchAnalytics=$searchAnalytics, showSaveDialogTrigger=$showSaveDialogTrigger, resultNumber=$resultNumber, activeSearchEnabled=$activeSearchEnabled, searchNotificationFlag=$searchNotificationFlag, joinedListingsIds=$joinedListingsIds, entryPoint=$entryPoint)"
    }

    override fun getLabel() = "Search"

    override fun getSubLabel() = "Saved"

    override fun getHint() = "Search"

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }
}
