package app.analytics.locality

import app.label.AnalyticsLoggable

/**
 * A locality was selected in the locality search.
 */
object LocalitySelectedEvent : AnalyticsLoggable
