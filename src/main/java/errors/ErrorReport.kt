package errors

import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONObject

/**
 * An error report saved by the Facebook SDK: the [filename] it was read from, when it was made
 * ([timestamp], in seconds) and its [errorMessage]. It is sent as its JSON form, [toString].
 */
class ErrorReport {
    var filename: String? = null
    var timestamp: Long? = null
    var errorMessage: String? = null

    /** Deletes the report's file, once the report is sent. */
    fun clear() {
        filename?.let { InstrumentUtility.deleteFile(it) }
    }

    override fun toString(): String {
        val parameters = JSONObject()
        timestamp?.let { parameters.put("timestamp", it) }
        errorMessage?.let { parameters.put("error_message", it) }
        return parameters.toString()
    }
}
