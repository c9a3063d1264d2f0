package app.advertiser

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** One entry of a JSON object as its text shows it: the quoted key, a colon, then the value. */
fun JsonObject.Companion.a(entry: Map.Entry<*, *>): String =
    JsonPrimitive(entry.key.toString()).toString() + ":" + entry.value
