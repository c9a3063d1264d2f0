package logging

import app.config.AppConfig
import app.logging2.LogSink
import app.logging2.Logger3
import com.google.gson.Gson
import it.mivenia.android.ContextualException

/**
 * The app-wide logger: every call is passed to [Logger3], which fans it out to the registered
 * sinks (logcat, Sentry, Crashlytics); the short names d/e/i/v/w are the same calls.
 */
object Logger {
    /**
     * The sinks that receive every call; the application fills it at start.
     */
    val sinks: ArrayList<LogSink> get() = Logger3.listeners

    var gson: Gson?
        get() = Logger3.gson
        set(value) {
            Logger3.gson = value
        }

    var config: AppConfig?
        get() = Logger3.tracker
        set(value) {
            Logger3.tracker = value
        }

    /**
     * True in debug builds; read once, after the application has set [config].
     */
    val debugMode: Lazy<Boolean> = lazy { config?.isDebug() == true }

    fun debug(tag: String, message: String, vararg args: Any?) = Logger3.debug(tag, message, *args)

    fun d(tag: String, message: String, vararg args: Any?) = debug(tag, message, *args)

    /** Logs [e] at debug level, as its description. */
    fun d(tag: String, e: Throwable) = Logger3.debug(tag, e.toString())

    fun v(tag: String, message: String, vararg args: Any?) = debug(tag, message, *args)

    fun info(tag: String, message: String?, vararg args: Any?) = Logger3.info(tag, message, *args)

    fun i(tag: String, message: String?, vararg args: Any?) = info(tag, message, *args)

    fun warn(tag: String, message: String?, vararg args: Any?) = Logger3.warn(tag, message, *args)

    fun warn(tag: String, e: Throwable) = Logger3.warn(tag, e.toString())

    fun w(tag: String, message: String?, vararg args: Any?) = warn(tag, message, *args)

    fun error(tag: String, message: String, e: Throwable? = null, vararg args: Any?) =
        Logger3.error(tag, message, e, *args)

    fun error(tag: String, e: Throwable?) = exception(tag, e)

    fun e(tag: String, message: String, e: Throwable? = null, vararg args: Any?) = error(tag, message, e, *args)

    fun errorWithList(tag: String, message: String?, e: Throwable?, list: List<*>?) =
        Logger3.errorWithList(tag, message ?: "", e, list)

    fun exception(tag: String, e: Throwable?) {
        if (e != null) Logger3.exception(tag, e) else Logger3.error(tag, "Exception!", null)
    }

    /**
     * Logs the message in full on logcat only.
     */
    fun log(tag: String, message: String, vararg args: Any?) = Logger3.logFull(tag, message, null, null, *args)

    fun logException(tag: String, e: Throwable) = Logger3.logException(tag, e)

    /**
     * Reports a state that should not happen; the exception's items go along as details.
     */
    fun report(tag: String, e: ContextualException) = Logger3.error(tag, e.message ?: "Exception!", e)
}
