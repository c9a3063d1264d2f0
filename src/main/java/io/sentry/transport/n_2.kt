package io.sentry.transport

/** Sentry's reusable count latch: a latch counted up and down again, awaited until it reaches zero. */
typealias n_2 = ReusableCountLatch
