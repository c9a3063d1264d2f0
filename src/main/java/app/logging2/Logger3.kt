package app.logging2

import app.config.AppConfig
import com.google.gson.Gson
import it.mivenia.android.ContextualException

/**
 * Fans every call out to all registered sinks in order; with no listeners, calls do nothing.
 */
object Logger3 {
    /**
     * Lazy, so sinks are created and added only on first access of handler.
     */
    val handler = lazy {
        LoggerFactory.init { it ->
            for (provider in it) {
                add(provider)
            }
        }
    }
    var gson: Gson? = null
    @Suppress("unused") var tracker: AppConfig? = null

    /** The configuration set through [tracker] at start; fails when none is set yet. */
    val config: AppConfig
        get() = checkNotNull(tracker) { "Logger configuration not set" }
    val listeners = arrayListOf<LogSink>()

    /** The registered sinks, [listeners]. */
    val sinks: List<LogSink>
        get() = listeners

    fun debug(tag: String, message: String, vararg args: Any?) {
        listeners.forEach { it.debug(tag, message, *args) }
    }

    /** Short name of [debug]. */
    fun d(name: String, message: String, vararg args: Any?) {
        debug(name, message, *args)
    }

    /** [e] logged under [name] with its message, as the listing views report a failed bind. */
    fun d(name: String, e: Throwable) {
        log(name, e.message ?: e.toString(), e, null, false)
    }

    fun log(tag: String, message: String, e: Throwable?, list: List<*>?, showOnDevAndLogFull: Boolean, vararg args: Any?) {
        listeners.forEach { it.log(tag, message, e, list, showOnDevAndLogFull, *args) }
    }

    /** Logs [message] under [tag], with no error attached. */
    @JvmStatic
    fun log(tag: String, message: String) {
        log(tag, message, null, null, false)
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?, vararg args: Any?) {
        if (e is ContextualException) {
            // ContextualException items are passed on as the list and grouped by exact message.
            log(tag, message, e, e.items, true, *args)
        } else {
            log(tag, message, e, null, false, *args)
        }
    }

    fun errorWithList(tag: String, message: String, e: Throwable?, list: List<*>?) {
        // The trailing null is passed as a single null argument.
        log(tag, message, e, list, true, null)
    }

    @Suppress("unused")
    fun exception(tag: String, e: Throwable) {
        error(tag, "Exception!", e)
    }

    /** Short name of [exception]. */
    fun e(tag: String, e: Throwable) {
        exception(tag, e)
    }

    /** Short name of [error]. */
    fun e(tag: String, message: String, e: Throwable?) {
        error(tag, message, e)
    }

    fun logFull(tag: String, message: String, e: Throwable? = null, list: List<*>? = null, vararg args: Any?) {
        listeners.forEach { it.logFull(tag, message, e, list, *args) }
    }

    /**
     * [logFull] in its defaults-mask form: [args] are the format arguments and [mask] tells which
     * parameters were left to their defaults (bit 4: no throwable, bit 16: no arguments).
     */
    fun logFull(tag: String, message: String, e: Throwable?, list: List<*>?, args: Array<out Any?>, mask: Int) {
        val throwable = if (mask and 4 != 0) null else e
        val arguments = if (mask and 16 != 0) emptyArray<Any?>() else args
        logFull(tag, message, throwable, list, *arguments)
    }

    @Suppress("unused")
    fun logException(tag: String, e: Throwable) {
        logFull(tag, "Exception!", e)
    }

    fun event(view: String, event: String, vararg params: Any?) {
        // Only event failures are caught; a sink that throws stops later sinks for that event.
        try {
            listeners.forEach { it.event(view, event, *params) }
        } catch (e: Exception) {
            exception("Logger", e)
        }
    }

    fun warn(tag: String, message: String?, vararg args: Any?) {
        // A null message is replaced so sinks always receive a string.
        listeners.forEach { it.warn(tag, message ?: "No message from error", *args) }
    }

    /** Same as [warn]. */
    fun warning(tag: String, message: String?, vararg args: Any?) {
        warn(tag, message, *args)
    }

    /** Same as [debug]: [message] is a format that [args] fill in. */
    fun debugFormat(tag: String, message: String, vararg args: Any?) {
        debug(tag, message, *args)
    }

    /** Same as [error]. */
    fun logError(tag: String, message: String, e: Throwable?, vararg args: Any?) {
        error(tag, message, e, *args)
    }

    fun info(tag: String, message: String?, vararg args: Any?) {
        listeners.forEach { it.info(tag, message ?: "No message from error", *args) }
    }
}
