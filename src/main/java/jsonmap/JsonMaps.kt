package jsonmap

/**
 * The value under [key] as text, or null when the key is missing or its value is null; numbers
 * and booleans parsed from JSON are given as their text.
 */
fun optString(key: String, map: Map<*, *>?): String? = map?.get(key)?.toString()
