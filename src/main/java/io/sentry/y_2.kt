package io.sentry

/**
 * Changes each Sentry event before it is sent; [h] returns the event to send, or null to drop
 * it.
 */
interface y_2 : EventProcessor {

    fun h(event: G1_2, hint: D_2): G1_2?

    override fun process(event: SentryEvent, hint: Hint): SentryEvent? = h(event, hint)
}
