package crash

/**
 * Reports custom keys and logs to Crashlytics; same as [app.analytics.Analytics].
 */
typealias CrashReporter = app.analytics.Analytics
