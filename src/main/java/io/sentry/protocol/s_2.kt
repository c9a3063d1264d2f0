package io.sentry.protocol

/** A Sentry id, such as the id of a trace or of an event. */
typealias s_2 = SentryId
