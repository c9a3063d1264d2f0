package io.sentry

/** Sentry's JSON-serializable type: writes itself to an object writer. */
typealias x0_2 = JsonSerializable
