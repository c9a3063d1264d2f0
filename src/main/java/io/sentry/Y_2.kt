package io.sentry

/** Sentry's scopes: the options and the scope stack of the current context. */
typealias Y_2 = IScopes
