package baggage

/** Sentry's baggage: the trace's key-value pairs propagated to outgoing requests. */
typealias LocalityCheck = io.sentry.Baggage
