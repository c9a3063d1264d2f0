package io.sentry.protocol

/** Sentry's stack frame (one call of an exception's stack trace) under its short name. */
typealias w_2 = SentryStackFrame
