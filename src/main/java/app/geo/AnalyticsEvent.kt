package app.geo

/** An app event queued by the Facebook SDK for logging. */
typealias AnalyticsEvent = com.facebook.appevents.AppEvent
