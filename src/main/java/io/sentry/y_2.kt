package io.sentry

/**
 * Changes each Sentry event before it is sent; [h] returns the event to send, or null to drop
 * it.
 */
interface y_2 : EventProcessor {

    fun h(event: SentryEvent, hint: Hint): SentryEvent?

    override fun process(event: SentryEvent, hint: Hint): SentryEvent? = h(event, hint)
}
