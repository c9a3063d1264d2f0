package io.sentry

/** An event sent to Sentry. */
typealias G1_2 = SentryEvent
