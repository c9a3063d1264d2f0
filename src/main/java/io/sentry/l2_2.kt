package io.sentry

/** A release-health session, sent to Sentry in its own envelope item. */
typealias l2_2 = Session
