package analytics

/**
 * One analytics session of the app.
 */
class AnalyticsSession
