package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user opened the sort options.
 */
data object SortClickedEvent : AnalyticsLoggable
