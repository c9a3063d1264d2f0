/*
 * Forwards log calls to the analytics tracker and Crashlytics, but only when enabled is true. Only
 * log, view and event do anything; every other sink method is left empty. log records the latest
 * error as a custom key and, when Analytics.enabled also holds, writes it to the Crashlytics log.
 * view and event keep only the latest value under their own keys.
 */
package app.logging2

import android.util.Log
import app.analytics.Analytics
import app.text.formatArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ReportingLogger(val enabled: Boolean, val tracker: Analytics) : LogSink {
    override fun log(tag: String, message: String, e: Throwable?, list: List<*>?, showOnDevAndLogFull: Boolean, vararg args: Any?) {
        if (enabled) {
            val msg = message.formatArgs(*args)
            // The throwable's text wins over the formatted message, so a message is stored only
            // when no throwable is given.
            val lastError = e?.toString() ?: msg
            tracker.setCustomKey("last_error", lastError)
            // The line is prefixed with the numeric Log.ERROR priority, not the word "ERROR".
            val error = "${Log.ERROR}/$tag: $lastError"
            if (Analytics.enabled) {
                FirebaseCrashlytics.getInstance().log(error)
            }
        }
    }

    override fun logFull(tag: String, message: String, e: Throwable?, list: List<*>?, vararg args: Any?) {}

    override fun view(view: String) {
        if (enabled) {
            tracker.setCustomKey("view", view)
        }
    }

    override fun event(view: String, event: String, vararg params: Any?) {
        if (enabled) {
            val param = view + " - " + event.formatArgs(*params)
            tracker.setCustomKey("event", param)
        }
    }

    override fun navigation(id: String, to: String) {
    }

    override fun warn(tag: String, message: String, vararg args: Any?) {
    }

    override fun debug(tag: String, message: String, vararg args: Any?) {
    }

    override fun info(tag: String, message: String, vararg args: Any?) {
    }

    override fun feedback(object_id: String, type_object: String, userId: String, comment: String) {
    }
}
