package io.sentry

/** The SDK's transaction: the root span, its child spans and the options it was started with. */
typealias j2_2 = SentryTracer
