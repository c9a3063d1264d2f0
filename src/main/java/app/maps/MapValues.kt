package app.maps

/**
 * The value as a map with string keys; a missing value or one that is not a map gives an empty
 * map, so lookups on it return null.
 */
fun Any?.toStringMap(): Map<String, Any?> =
    (this as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()
