package io.sentry

/** One item of a Sentry envelope (an event, a session, a client report...). */
typealias E1_2 = SentryEnvelopeItem
