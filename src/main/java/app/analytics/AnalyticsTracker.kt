package app.analytics

/**
 * The touch-point side of an analytics tracker: the Adjust tracker implements it and is handed
 * the touch-points mapper as one. It asks nothing more of an implementing tracker than its
 * UserAnalyticsTracker events.
 */
interface AnalyticsTracker
