package app.analytics2

/**
 * Same as AnalyticsManager, the tracker the screens send their events to.
 */
typealias EventTracker = AnalyticsManager
