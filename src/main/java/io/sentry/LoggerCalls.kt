package io.sentry

/*
 * The Sentry SDK logger under the short names the SDK's own code calls it by.
 */

/** Logs [message] at [level], formatted with [args]. */
fun ILogger.q(level: SentryLevel, message: String, vararg args: Any?) = log(level, message, *args)

/** Logs [message] at [level] together with [throwable]. */
fun ILogger.i(level: SentryLevel, message: String, throwable: Throwable?) = log(level, message, throwable)
