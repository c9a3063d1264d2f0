package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user opened all the search filters.
 */
data object AllFiltersClickedEvent : AnalyticsLoggable
