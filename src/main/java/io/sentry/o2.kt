package io.sentry

/** Sentry's span-finished callback under its renamed name: told when [span] finishes. */
fun interface o2 {
    fun d(span: Span)
}
