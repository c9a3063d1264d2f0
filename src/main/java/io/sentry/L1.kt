package io.sentry

/** The severity of a Sentry event or SDK log line. */
typealias L1 = SentryLevel
