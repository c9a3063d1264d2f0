package Gc

/** The app's analytics manager, under the name the home screen lambdas use. */
typealias AnalyticsManager = app.analytics2.AnalyticsManager
