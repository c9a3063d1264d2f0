package app.events

/** Receives the analytics events logged by the app, with their parameters. */
typealias EventReceiver = analytics.AnalyticsEventReceiver
