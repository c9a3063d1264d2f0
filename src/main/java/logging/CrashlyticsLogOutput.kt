package logging

/**
 * The log sink that records the last error, view and event on Crashlytics.
 */
typealias CrashlyticsLogOutput = app.logging2.ReportingLogger
