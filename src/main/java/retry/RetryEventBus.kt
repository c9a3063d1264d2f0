package retry

/** Carries the user's requests to retry a failed load to whichever screen is listening. */
typealias RetryEventBus = EventStream<Unit>
