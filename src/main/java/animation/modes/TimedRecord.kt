package animation.modes

import android.os.Build
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONObject
import java.io.File

/**
 * One ANR report: the reason the system gave, the main thread's call stack and when it happened.
 * It is kept as a JSON file named [key] in the instrument report folder until it is sent.
 */
class TimedRecord private constructor(
    val key: String,
    val appVersion: String?,
    val reason: String?,
    val callStack: String?,
    val timestamp: Long?,
) {

    /** A report without a call stack or a time says nothing and is not sent. */
    fun isValid(): Boolean = callStack != null && timestamp != null

    /** Writes the report to its file; an invalid report is not written. */
    fun save() {
        if (!isValid()) return
        InstrumentUtility.writeFile(key, toString())
    }

    /** The report as JSON, the form in which it is stored and sent. */
    override fun toString(): String {
        val json = JSONObject()
        json.put("device_os_version", Build.VERSION.RELEASE)
        json.put("device_model", Build.MODEL)
        if (appVersion != null) json.put("app_version", appVersion)
        if (timestamp != null) json.put("timestamp", timestamp)
        if (reason != null) json.put("reason", reason)
        if (callStack != null) json.put("callstack", callStack)
        return json.toString()
    }

    companion object {

        const val FILE_PREFIX: String = "anr_log_"

        /** A new report, timed now in seconds, for [reason] with the main thread's [callStack]. */
        @JvmStatic
        fun create(reason: String?, callStack: String?): TimedRecord {
            val timestamp = System.currentTimeMillis() / 1000
            return TimedRecord("$FILE_PREFIX$timestamp.json", Utility.getAppVersion(), reason, callStack, timestamp)
        }

        /**
         * The report stored in [file]. A file that cannot be read as JSON is deleted and gives an
         * invalid report.
         */
        @JvmStatic
        fun fromFile(file: File): TimedRecord {
            val json = InstrumentUtility.readFile(file.name, true)
            val timestamp = json?.optLong("timestamp", 0L)?.takeIf { it != 0L }
            return TimedRecord(
                file.name,
                json?.optString("app_version", null),
                json?.optString("reason", null),
                json?.optString("callstack", null),
                timestamp,
            )
        }
    }
}
