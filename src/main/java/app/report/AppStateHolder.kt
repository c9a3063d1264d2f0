package app.report

import animation.modes.CacheFormat
import app.parcel2.ErrorMessage
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Builds the instrument reports of caught throwables, saved as JSON files in the instrument cache
 * folder until they are sent.
 */
object AppStateHolder {

    @JvmStatic
    fun createReport(cause: Throwable?, type: CacheFormat): Report {
        val timestamp = System.currentTimeMillis() / 1000
        val callStack = JSONArray()
        var t = cause
        var previous: Throwable? = null
        // The whole cause chain goes in, stopping if a cause points back to itself.
        while (t != null && t !== previous) {
            for (element in t.stackTrace) {
                callStack.put(element.toString())
            }
            previous = t
            t = t.cause
        }
        return Report(type, timestamp, cause?.toString(), callStack.toString())
    }

    class Report(
        val type: CacheFormat,
        val timestamp: Long,
        val reason: String?,
        val callStack: String,
    ) {
        val fileName: String
            get() = "${type.filePrefix}$timestamp.json"

        fun toJson(): JSONObject = JSONObject().apply {
            put("type", type.name)
            put("timestamp", timestamp)
            if (reason != null) put("reason", reason)
            put("callstack", callStack)
        }

        /** Writes the report to the instrument folder; nothing is written when it can't be made. */
        fun save() {
            val dir = File(ErrorMessage.getContext().cacheDir, "instrument")
            if (!dir.exists() && !dir.mkdirs()) return
            try {
                File(dir, fileName).writeText(toJson().toString(), Charsets.UTF_8)
            } catch (e: Exception) {
            }
        }
    }
}
