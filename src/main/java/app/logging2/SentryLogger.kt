/*
 * Implements LogSink in two ways, chosen by mode. In mode 0, log, warn, debug and info write to
 * logcat through chunkMessage, and logFull passes through to log. In any other mode, log sends a
 * Sentry error event, view, event and navigation add breadcrumbs, and feedback sends a message
 * with user feedback attached. In either mode, nothing happens unless enabled is true.
 */
package app.logging2

import android.util.Log
import app.errors.ErrorDetails
import app.text.formatArgs
import io.sentry.Breadcrumb
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.UserFeedback
import io.sentry.protocol.Message
import it.mivenia.android.ContextualException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import retrofit2.HttpException

class SentryLogger(val mode: Int, val enabled: Boolean) : LogSink {

    companion object {
        /**
         * Caps each certificate-path chunk that is added to ErrorDetails.
         */
        private const val MAX_SENTRY_STRING_LENGTH = 2045
        private const val MAX_LOGCAT_STRING_LENGTH = 4000

        /**
         * Splits on newlines, then cuts each line into pieces of at most 4000 characters. For
         * example, "ab" followed by a newline and a 9000-character line gives four pieces of 2,
         * 4000, 4000 and 1000 characters. An empty line gives no piece, so blank lines and an
         * empty message log nothing.
         */
        fun chunkMessage(m: String): ArrayList<String> {
            val messages = m.split('\n')
            val mapped = messages.map { submessages ->
                    val sub = submessages.chunked(MAX_LOGCAT_STRING_LENGTH)
                    sub.map { it }
                }
            return ArrayList(mapped.flatten())
        }
    }

    private fun trackView(view: String) {
    }

    private fun trackEvent(object_id: String, type_object: String, userId: String, comment: String) {
    }

    override fun log(tag: String, message: String, e: Throwable?, list: List<*>?, showOnDevAndLogFull: Boolean, vararg args: Any?) {
        when (mode) {
            0 -> {
                if (enabled) {
                    // The throwable goes with every chunk, so its stack trace is printed once per
                    // chunk.
                    chunkMessage(message.formatArgs(*args)).forEach { Log.e(tag, it, e) }
                    // Each element is cast to String, so the list must hold strings.
                    list?.forEach { Log.e(tag, it as String) }
                }
            }

            else -> {
                if (enabled) {
                    val msg = message.formatArgs(*args)

                    // Network and HTTP failures are dropped before any event or ErrorDetails entry
                    // is built.
                    if (e is SocketTimeoutException
                        || e is InterruptedIOException
                        || e is UnknownHostException
                        || e is ConnectException
                        || e is SocketException
                        || e is HttpException
                    ) return

                    val completeMessage = "$tag - $msg"
                    val logEvent = SentryEvent().apply {
                        this.message = Message().apply {
                            formatted = completeMessage
                        }
                        level = SentryLevel.ERROR
                    }

                    // A fingerprint equal to the tag and message makes Sentry group these events
                    // by their exact text rather than by stack trace.
                    if (showOnDevAndLogFull) {
                        logEvent.fingerprints = listOf(completeMessage)
                    }

                    // An explicit list takes precedence over the items of a ContextualException.
                    // Each element is cast to String.
                    val listElements = list ?: (e as? ContextualException)?.items
                    listElements?.forEach { ErrorDetails.add(tag, it as String) }
                    // Log the certificate path of the first CertPathValidatorException in the cause chain
                    var exception: Throwable? = e
                    // Walks the cause chain from e itself and stops at the first
                    // CertPathValidatorException. Its path, reason and index go into ErrorDetails
                    // before the event is captured.
                    while (exception != null) {
                        if (exception is CertPathValidatorException) {
                            val certificate = exception
                            certificate.certPath.toString().chunked(MAX_SENTRY_STRING_LENGTH).forEach { ErrorDetails.add(tag, it) }
                            ErrorDetails.add(tag, "Reason: ${certificate.reason}")
                            ErrorDetails.add(tag, "Index: ${certificate.index}")
                            break
                        }
                        exception = exception.cause
                    }

                    if (e != null) logEvent.throwable = e
                    Sentry.captureEvent(logEvent, Hint())
                }
            }
        }
    }

    override fun logFull(tag: String, message: String, e: Throwable?, list: List<*>?, vararg args: Any?) {
        when (mode) {
            // showOnDevAndLogFull is passed as false, but the mode 0 branch of log does not read
            // it anyway.
            0 ->
                log(tag, message, e, list, false, *args)

            else -> {
                // Do nothing
            }
        }
    }

    override fun view(view: String) {
        when (mode) {
            0 -> {
                // Do nothing
            }

            else -> {
                if (enabled) {
                    val breadcrumb = Breadcrumb().apply {
                        category = "analytics"
                        c(view, "view")
                    }
                    Sentry.addBreadcrumb(breadcrumb)
                }
            }
        }
    }

    override fun event(object_id: String, type_object: String, vararg params: Any?) {
        when (mode) {
            0 -> {
                // Do nothing
            }

            else -> {
                if (enabled) {
                    // Builds the same "view - event" text as ReportingLogger.event.
                    val error = object_id + " - " + type_object.formatArgs(*params)
                    val breadcrumb = Breadcrumb().apply {
                        category = "analytics"
                        c(error, "last_event")
                    }
                    Sentry.addBreadcrumb(breadcrumb)
                }
            }
        }
    }

    override fun navigation(id: String, to: String) {
        when (mode) {
            0 -> {
                // Do nothing
            }

            else -> {
                if (enabled) {
                    val breadcrumb = Breadcrumb().apply  {
                        type = "navigation"
                        category = "ad"
                        c(id, "id")
                        c(to, "rty")
                        level = SentryLevel.INFO
                    }
                    Sentry.addBreadcrumb(breadcrumb)
                }
            }
        }
    }

    override fun warn(tag: String, message: String, vararg args: Any?) {
        when (mode) {
            0 -> {
                if (enabled) {
                    chunkMessage(message.formatArgs(*args)).forEach { Log.w(tag, it) }
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun debug(tag: String, message: String, vararg args: Any?) {
        when (mode) {
            0 -> {
                if (enabled) {
                    chunkMessage(message.formatArgs(*args)).forEach { Log.d(tag, it) }
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun info(tag: String, message: String, vararg args: Any?) {
        when (mode) {
            0 -> {
                if (enabled) {
                    chunkMessage(message.formatArgs(*args)).forEach { Log.i(tag, it) }
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun feedback(object_id: String, type_object: String, userId: String, comment: String) {
        when (mode) {
            0 -> {
                // Do nothing
            }

            else -> {
                if (enabled) {
                    val error = "FeedbackError: $object_id"
                    // The id returned for the captured message is what ties the UserFeedback below
                    // to that event.
                    val id = Sentry.captureMessage(error, SentryLevel.INFO) { scope ->
                        scope.setTag("object_id", object_id)
                    }
                    val hint = UserFeedback(id, null, null, null).apply {
                        comments = type_object
                        email = userId
                        name = comment
                    }
                    Sentry.captureUserFeedback(hint)
                }
            }
        }
    }
}
