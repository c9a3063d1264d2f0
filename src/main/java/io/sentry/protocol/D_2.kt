package io.sentry.protocol

/** The user a Sentry event is about. */
typealias D_2 = User
