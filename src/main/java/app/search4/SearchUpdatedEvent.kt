/*
 * Describes an updated search with its entry point, filters, alert recurrence, dialog trigger,
 * active search flag, result count and analytics map. Its labels Search and Saved equal those of
 * SearchSavedEvent, and only the hint List sets it apart.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.label.HasLabels

class SearchUpdatedEvent(
    val entryPoint: EntryPoint?,
    val searchInfo: SearchInfo,
    val searchNotificationFlag: RecurrenceType,
    val showSaveDialogTrigger: SearchEntrySource,
    val activeSearchEnabled: Boolean?,
    val resultNumber: Int?,
    val searchAnalytics: Map<*, *>?
) : HasLabels, HasInfo, AnalyticsLoggable {

    /**
     * Fields are checked in a different order from the constructor, but since every one must
     * match, the order only changes which mismatch ends the check first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchUpdatedEvent) return false

        if (searchInfo != other.searchInfo) return false
        if (searchAnalytics != other.searchAnalytics) return false
        if (resultNumber != other.resultNumber) return false
        if (activeSearchEnabled != other.activeSearchEnabled) return false
        if (searchNotificationFlag != other.searchNotificationFlag) return false
        if (showSaveDialogTrigger != other.showSaveDialogTrigger) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        result = 31 * result + (searchAnalytics?.hashCode() ?: 0)
        // Trace: a searchInfo hash of 1 with no analytics map gives 31, and a result count of 5
        // then gives 31*31+5 = 966.
        result = 31 * result + (resultNumber ?: 0)
        result = 31 * result + (activeSearchEnabled?.hashCode() ?: 0)
        result = 31 * result + searchNotificationFlag.hashCode()
        result = 31 * result + showSaveDialogTrigger.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchUpdatedEvent(searchInfo=$searchInfo, searchAnalytics=$searchAnalytics, resultNumber=$resultNumber, activeSearchEnabled=$activeSearchEnabled, searchNotificationFlag=$searchNotificationFlag, showSaveDialogTrigger=$showSaveDialogTrigger, entryPoint=$entryPoint)"
    }

    override fun getLabel() = "Search"

    override fun getSubLabel() = "Saved"

    override fun getHint() = "List"

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }
}
