package screenevents

import app.label.AnalyticsLoggable

/** Sent once a page of search results is on screen. */
data object ResultsDisplayed : AnalyticsLoggable
