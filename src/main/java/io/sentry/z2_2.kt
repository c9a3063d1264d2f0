package io.sentry

/** User feedback sent to Sentry in its own envelope item. */
@Suppress("DEPRECATION")
typealias z2_2 = UserFeedback
