package app.conversion

/**
 * Turns a raw value read from an ad's JSON into the text shown for it: strings stay as they are,
 * whole numbers lose the ".0" that JSON parsing gives them, other values read as their text, and
 * null stays null.
 */
object ValueConverter {

    @JvmStatic
    fun convert(value: Any?): String? = when (value) {
        null -> null
        is String -> value
        is Double -> if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
        is Float -> if (value % 1f == 0f && !value.isInfinite()) value.toLong().toString() else value.toString()
        else -> value.toString()
    }
}
