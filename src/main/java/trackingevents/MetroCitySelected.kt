package trackingevents

import app.label.AnalyticsLoggable

/**
 * Analytics event: the user picked a city on the metro map.
 */
data object MetroCitySelected : AnalyticsLoggable
