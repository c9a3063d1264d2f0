package app.searchmode

import app.label.AnalyticsLoggable

/** The analytics event of switching the metro search to its map of lines and stations. */
data object MapSearchMode : AnalyticsLoggable
