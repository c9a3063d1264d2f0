package util

import response.ResponseMap

/**
 * Builds and reads the maps the search sync exchanges with the server.
 */
object AreaShape {

    /** A response holding [pairs], in their order. */
    @JvmStatic
    fun responseMapOf(vararg pairs: Pair<String, Any?>): ResponseMap =
        ResponseMap().apply { pairs.forEach { (key, value) -> put(key, value) } }

    /** The value as an object with string keys; a value that is not a map gives an empty one. */
    @JvmStatic
    fun asMap(value: Any?): Map<String, Any?> =
        (value as? Map<*, *>)?.entries?.associate { (key, entryValue) -> key.toString() to entryValue } ?: emptyMap()

    /** The value as a list, or null when it is not one. */
    @JvmStatic
    fun asListOrNull(value: Any?): List<*>? = value as? List<*>
}
