package app.dispatch

import app.analytics2.AnalyticsManager
import app.label.AnalyticsLoggable
import session.SessionHolder

/**
 * Tracks [event] for the session the ad detail screen was handed: the event goes to the app's
 * analytics manager, which passes it on to every registered tracker.
 */
fun SessionHolder.track(event: AnalyticsLoggable) {
    AnalyticsManager.trackEvent(event)
}
