package analytics

import app.label.AnalyticsLoggable

/** Sends [event] to this tracker; the name the registration's result handling calls it by. */
fun Tracker.trackEvent(event: AnalyticsLoggable) = track(event)
