package D5

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

/**
 * The Facebook SDK's logger under the names the app's code uses: [c] logs, [d] is the table of
 * strings replaced in every logged line.
 */
object D_2 {

    /**
     * Strings replaced in every line before it is logged; a registered access token maps to
     * "ACCESS_TOKEN_REMOVED", so tokens never reach the log.
     */
    @JvmField
    val d: HashMap<String, String> = HashMap()

    @JvmField
    val c: Calls = Calls

    object Calls {

        /**
         * Logs [format] filled with [args] under [tag], when [behavior] is enabled in the SDK; the
         * strings of [d] are replaced first.
         */
        fun w(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            if (!FacebookSdk.isLoggingBehaviorEnabled(behavior)) return
            var line = String.format(format, *args)
            synchronized(d) {
                for ((original, replacement) in d) {
                    line = line.replace(original, replacement)
                }
            }
            Logger.log(behavior, tag, line)
        }
    }
}
