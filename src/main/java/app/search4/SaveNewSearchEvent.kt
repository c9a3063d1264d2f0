/*
 * Describes a search being saved from the save dialog: the entry point, filters, alert recurrence,
 * what triggered the dialog, the active search switch and the result count. It reports itself
 * under the labels Search and Saved with the hint Search, the same triple as SearchSavedEvent.
 * getInfo returns its entry point, which is never null.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.label.HasLabels

class SaveNewSearchEvent(
    val entryPoint: EntryPoint,
    val searchInfo: SearchInfo,
    val searchNotificationFlag: RecurrenceType,
    val showSaveDialogTrigger: SearchEntrySource,
    val activeSearchEnabled: Boolean?,
    val resultNumber: Int?
) : HasLabels, HasInfo, AnalyticsLoggable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveNewSearchEvent) return false

        if (searchInfo != other.searchInfo) return false
        if (resultNumber != other.resultNumber) return false
        if (activeSearchEnabled != other.activeSearchEnabled) return false
        if (searchNotificationFlag != other.searchNotificationFlag) return false
        if (showSaveDialogTrigger != other.showSaveDialogTrigger) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        // searchAnalytics is always null and only adds a factor
        result = 31 * result
        result = 31 * result + (resultNumber ?: 0)
        // Kotlin's hashCode extension yields 0 on a null receiver, so the nullable flag needs no
        // null check here, unlike the non-null fields below that call hashCode directly.
        result = 31 * result + activeSearchEnabled.hashCode()
        result = 31 * result + searchNotificationFlag.hashCode()
        result = 31 * result + showSaveDialogTrigger.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        // searchAnalytics is printed as the fixed text null, since the class holds no such
        // property.
        return "SaveNewSearchEvent(searchInfo=$searchInfo, searchAnalytics=null, resultNumber=$resultNumber, activeSearchEnabled=$activeSearchEnabled, searchNotificationFlag=$searchNotificationFlag, showSaveDialogTrigger=$showSaveDialogTrigger, entryPoint=$entryPoint)"
    }

    override fun getLabel() = "Search"

    override fun getSubLabel() = "Saved"

    override fun getHint() = "Search"

    override fun getInfo(): EntryPoint {
        return entryPoint
    }
}
