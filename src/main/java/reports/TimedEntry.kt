package reports

import org.json.JSONObject

/**
 * An error report of the Facebook SDK made now for [message]: the [timestamp] it was made at (in
 * seconds) and the [fileName] it is saved under ("error_log_<timestamp>.json"); [toString] gives
 * the JSON the file holds.
 */
class TimedEntry(val message: String?) {

    /** When the report was made, in seconds since the epoch. */
    val timestamp: Long? = System.currentTimeMillis() / 1000

    /** The name of the file the report is saved under. */
    val fileName: String = "error_log_$timestamp.json"

    override fun toString(): String {
        val json = JSONObject()
        timestamp?.let { json.put("timestamp", it) }
        json.put("error_message", message)
        return json.toString()
    }
}
