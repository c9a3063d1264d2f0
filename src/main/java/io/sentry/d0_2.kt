package io.sentry

import java.io.Writer

/** Sentry's serializer: writes events, sessions and reports as JSON. */
typealias d0_2 = ISerializer

/** Writes [value] as JSON to [writer]. */
fun ISerializer.e(value: Any, writer: Writer) = serialize(value, writer)
