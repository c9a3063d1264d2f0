package tracking

/** The analytics the contact form reports its sent requests to. */
typealias ContactTracking = app.analytics2.AnalyticsManager
