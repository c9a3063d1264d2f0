package measurement

import io.sentry.SentryOptions
import io.sentry.SentryStackTraceFactory
import io.sentry.protocol.SentryStackFrame

/** Turns stack trace elements into Sentry frames (the work is [SentryStackTraceFactory]'s). */
class StackFrameFactory(options: SentryOptions) {

    private val factory = SentryStackTraceFactory(options)

    /** The Sentry frames of [elements]; [snapshot] marks a trace taken without a crash. */
    fun framesFor(elements: Array<StackTraceElement>, snapshot: Boolean): List<SentryStackFrame> =
        factory.getStackFrames(elements, snapshot) ?: emptyList()
}
