package logging

/**
 * The log sink by mode: 0 writes to logcat, 1 reports to Sentry.
 */
typealias LogOutput = app.logging2.SentryLogger
