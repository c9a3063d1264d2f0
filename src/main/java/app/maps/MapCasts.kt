package app.maps

/**
 * Casts of the loosely typed maps the web services answer with.
 */
object MapCasts {

    /** [value] as a map with string keys; throws when it is null or not a map. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun asMap(value: Any?): Map<String, Any?> = value as Map<String, Any?>
}
