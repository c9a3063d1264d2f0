package app.data

/**
 * Reads scalar values out of a JSON object decoded into a map.
 */
object MapValues {

    /** The value under [key] as a string, or null when the map or the key is missing. */
    @JvmStatic
    fun string(key: String, map: Map<*, *>?): String? = map?.get(key)?.toString()
}
