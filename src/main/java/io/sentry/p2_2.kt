package io.sentry

/** The id of a Sentry span. */
typealias p2_2 = SpanId
