package app.locality.events

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user chose to draw the search area on the map.
 */
data object AreaSelectedEvent : AnalyticsLoggable
