package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics event: a saved search was updated.
 */
data object SavedSearchUpdatedEvent : AnalyticsLoggable
