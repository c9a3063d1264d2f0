/*
 * Holds what is reported when active search is switched on: the search filters, result count,
 * alert recurrence and entry point. getInfo hands back the entry point for HasInfo, and equals,
 * hashCode and toString all cover the same four properties.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo

class ActiveSearchEnabled(
    val searchInfo: SearchInfo,
    val resultNumber: Int?,
    val searchNotificationFlag: RecurrenceType,
    val entryPoint: EntryPoint?
) : HasInfo, AnalyticsLoggable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveSearchEnabled) return false

        if (searchInfo != other.searchInfo) return false
        if (resultNumber != other.resultNumber) return false
        if (searchNotificationFlag != other.searchNotificationFlag) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchInfo.hashCode()
        // A null result count adds 0, the same as a count of 0, so those two hash alike while
        // equals still tells them apart.
        result = 31 * result + (resultNumber ?: 0)
        result = 31 * result + searchNotificationFlag.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }

    override fun toString(): String {
        return "ActiveSearchEnabled(searchInfo=$searchInfo, resultNumber=$resultNumber, searchNotificationFlag=$searchNotificationFlag, entryPoint=$entryPoint)"
    }
}
