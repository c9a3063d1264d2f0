package app.analytics

/**
 * The backend an [EventTracker] sends its events to (logEvent, flush, start), under the name the
 * analytics trackers of this package use; the type itself is [app.analytics2.AnalyticsTracker].
 */
typealias AnalyticsTracker = app.analytics2.AnalyticsTracker
