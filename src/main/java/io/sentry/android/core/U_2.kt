package io.sentry.android.core

/**
 * The logger that writes the Sentry SDK's messages to logcat.
 */
typealias U_2 = AndroidLogger
