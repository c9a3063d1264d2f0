package app.locality.events

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user chose to search around a position on the map; [hasLocation] tells
 * whether the search already had a location when the option was picked.
 */
data class AreaDrawnEvent(val hasLocation: Boolean) : AnalyticsLoggable
