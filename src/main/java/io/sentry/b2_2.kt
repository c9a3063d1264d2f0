package io.sentry

/** The Sentry SDK options. */
typealias b2_2 = SentryOptions
