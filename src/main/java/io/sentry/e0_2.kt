package io.sentry

/** A Sentry span. */
typealias e0_2 = ISpan
