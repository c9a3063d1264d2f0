package app.analytics2

/**
 * The analytics manager as the sync worker receives it.
 */
interface AnalyticsTrackerApi
