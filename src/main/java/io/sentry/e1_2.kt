package io.sentry

import app.tracking.TrackingOption

/** Told of a change of the tracking options, which it applies to its scope. */
fun interface e1_2 {
    fun g(option: TrackingOption)
}
