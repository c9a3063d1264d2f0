package io.sentry

import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory

/**
 * The factory of the task that sends the envelopes cached on disk, as the compiled code names it:
 * [d] builds the task, or gives null when there is nothing it can send from.
 */
interface o1_2 : SendFireAndForgetFactory {
    fun d(scopes: IScopes, options: SentryOptions): SendFireAndForget?

    override fun create(scopes: IScopes, options: SentryOptions): SendFireAndForget? = d(scopes, options)

    companion object {
        /**
         * Whether [dirPath] names a cache folder; a null or empty path is logged at INFO and
         * rejected.
         */
        @JvmStatic
        fun g(dirPath: String?, logger: ILogger): Boolean {
            if (dirPath == null || dirPath.isEmpty()) {
                logger.log(SentryLevel.INFO, "No cached dir path is defined in options.")
                return false
            }
            return true
        }
    }
}
