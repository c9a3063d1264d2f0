package io.sentry

/** The SDK's logger; its renamed calls are in LoggerCalls.kt. */
typealias Q_2 = ILogger
