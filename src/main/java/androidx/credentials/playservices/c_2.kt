package androidx.credentials.playservices

import io.sentry.EnvelopeSender
import io.sentry.ILogger
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget
import io.sentry.SentryLevel
import java.io.File

/**
 * The task that sends the envelopes cached in [directory] (whose path is [dirPath]) through
 * [sender]; [kind] is the shape the compiled code gave it (2: the cached envelope sender). A
 * failure is logged, never thrown, since the task runs fire-and-forget.
 */
class c_2(
    @JvmField val logger: ILogger,
    @JvmField val dirPath: String,
    @JvmField val sender: EnvelopeSender,
    @JvmField val directory: File,
    @JvmField val kind: Int,
) : SendFireAndForget {
    override fun send() {
        try {
            logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", dirPath)
            sender.processDirectory(directory)
            logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", dirPath)
        } catch (e: Throwable) {
            logger.log(SentryLevel.ERROR, "Failed trying to send cached files from $dirPath.", e)
        }
    }
}
