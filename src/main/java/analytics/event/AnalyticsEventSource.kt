package analytics.event

import app.label.AnalyticsLoggable

/**
 * Marker type adding no members to AnalyticsLoggable. Sealed: the screens that report themselves
 * are the ones in this package, and the analytics manager names each of them.
 */
sealed interface AnalyticsEventSource : AnalyticsLoggable
