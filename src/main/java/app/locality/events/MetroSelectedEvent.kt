package app.locality.events

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user chose to search by metro stations.
 */
data object MetroSelectedEvent : AnalyticsLoggable
