package startup

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray

/** Sends the crash reports saved by the Facebook SDK before this start. */
object PendingReports {
    /** At most this many reports, the newest, are sent at once. */
    private const val MAX_REPORTS = 5

    @JvmStatic
    fun send() {
        if (com.facebook.internal.Utility.isDataProcessingRestricted) return
        val reports = InstrumentUtility.listExceptionReportFiles()
            .map { InstrumentData.Builder.load(it) }
            .filter { it.isValid }
            .sortedWith { first, second -> first.compareTo(second) }
            .take(MAX_REPORTS)
        if (reports.isEmpty()) return
        val array = JSONArray()
        reports.forEach { array.put(it) }
        InstrumentUtility.sendReports("crash_reports", array) { response ->
            if (response.error == null && response.getJSONObject()?.optBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        }
    }
}
