package io.sentry

/** The SDK's scopes (the current, isolation and global scope with their client and options). */
typealias m1_2 = Scopes

