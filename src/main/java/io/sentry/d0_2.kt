package io.sentry

import java.io.Writer

/** Writes [value] as JSON to [writer]. */
fun ISerializer.e(value: Any, writer: Writer) = serialize(value, writer)
