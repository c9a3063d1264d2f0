package app.searchmode

import app.label.AnalyticsLoggable

/** The analytics event of switching the metro search to its list of stations. */
data object ListSearchMode : AnalyticsLoggable
