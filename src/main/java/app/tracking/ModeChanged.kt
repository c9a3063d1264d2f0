package app.tracking

import app.label.AnalyticsLoggable

/** Event recording that the user switched the travel mode of a travel time search to [mode]. */
data class ModeChanged(val mode: Mode) : AnalyticsLoggable
