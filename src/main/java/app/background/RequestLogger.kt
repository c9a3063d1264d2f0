/*
 * Collects request log text in a buffer only while request logging is enabled; the companion's log
 * writes one message straight to the Android debug log instead.
 */
package app.background

import app.parcel2.FacebookSession
import app.parcel2.LogBehavior

import java.util.HashMap

class RequestLogger {
    init {
        ArgumentChecks.requireNotEmpty("Request", "tag")
    }

    val tag: String = "FacebookSDK." + "Request"

    var buffer: StringBuilder = StringBuilder()
    fun appendLog(string: String?) {
        if (FacebookSession.isLoggingEnabled(LogBehavior.REQUESTS)){
            buffer.append(string);
        }
    }
        fun logKeyValue(value: Any, key: String) {
            if (FacebookSession.isLoggingEnabled(LogBehavior.REQUESTS)){
                // Each pair becomes one indented line with a tab between key and value, for
                // example key "id" and value 5 give "  id:\t5" and a newline.
                buffer.append(String.format("  %s:\t%s\n", key, value))
            }
            }

    companion object {
        val cache = HashMap<Any?, Any?>()

        /**
         * Logs [string] at debug level under [tag] (prefixed "FacebookSDK.") while logging of
         * [behavior] is enabled.
         */
        @JvmStatic
        fun log(behavior: LogBehavior, tag: String, string: String) {
            if (FacebookSession.isLoggingEnabled(behavior)) {
                // A tag that already has the prefix is kept, so "FacebookSDK.Request" is not
                // prefixed twice.
                val fullTag = if (tag.startsWith("FacebookSDK.")) tag else "FacebookSDK.$tag"
                android.util.Log.println(android.util.Log.DEBUG, fullTag, string)
            }
        }
    }

}
