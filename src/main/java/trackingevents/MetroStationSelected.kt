package trackingevents

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user picked a metro station.
 */
data object MetroStationSelected : AnalyticsLoggable
