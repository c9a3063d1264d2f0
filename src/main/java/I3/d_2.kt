package I3

import io.sentry.ILogger
import io.sentry.JsonObjectWriter
import io.sentry.vendor.gson.stream.JsonWriter

/*
 * Sentry's JSON object writer under the name the app's serializers use, with its renamed calls.
 */

typealias d_2 = JsonObjectWriter

/** Writes the name of the next member of the current object. */
fun JsonObjectWriter.t(name: String): JsonObjectWriter = name(name)

/** Writes value, serializing maps, collections and JsonSerializable objects as JSON. */
fun JsonObjectWriter.x(logger: ILogger, value: Any?): JsonObjectWriter = value(logger, value)

/** Writes a string value, or null. */
fun JsonObjectWriter.A(value: String?): JsonObjectWriter = value(value)

/** Writes a boolean value, or null. */
fun JsonObjectWriter.B(value: Boolean?): JsonObjectWriter = value(value)

/** Writes a number value, or null. */
fun JsonObjectWriter.z(value: Number?): JsonObjectWriter = value(value)

/** Opens an object. */
fun JsonObjectWriter.d(): JsonObjectWriter = beginObject()

/** Closes the current object. */
fun JsonObjectWriter.l(): JsonObjectWriter = endObject()

/** The stream writer underneath, for writing raw tokens such as null. */
val JsonObjectWriter.a: JsonWriter
    get() = JsonObjectWriter::class.java.getDeclaredField("jsonWriter").let {
        it.isAccessible = true
        it.get(this) as JsonWriter
    }
