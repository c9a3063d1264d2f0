package io.sentry

import io.sentry.vendor.gson.stream.JsonReader
import java.io.Reader

/** Reads a JSON document token by token through the stream reader [b]. */
class w0_2(@JvmField val b: JsonReader) {

    constructor(reader: Reader) : this(JsonReader(reader))

    /** Consumes the opening brace of an object. */
    fun h() {
        b.beginObject()
    }

    /** Consumes the closing brace of an object. */
    fun j() {
        b.endObject()
    }
}
