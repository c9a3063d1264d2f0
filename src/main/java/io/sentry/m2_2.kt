package io.sentry

/** The SDK's span under its renamed name. */
typealias m2_2 = Span
