package bridge

/** A Sentry envelope: a header and the items sent together with it. */
typealias EnvelopeData = io.sentry.SentryEnvelope
