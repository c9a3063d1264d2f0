package app.eventqueue

/** Builds the search environments of the deeplink screen, under the name its factory uses. */
typealias AnalyticsClient = app.search7.SearchLoaderFactory
