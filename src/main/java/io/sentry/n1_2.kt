package io.sentry

/** The scopes that events are captured into, as the compiled code names them. */
typealias n1_2 = IScopes
