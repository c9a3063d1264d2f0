package app.parsing

/**
 * Reads numbers sent as loosely typed values.
 */
object Numbers {

    /** The value as an Int: a number is truncated, a text is parsed; anything else gives 0. */
    @JvmStatic
    fun toInt(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: value.trim().toDoubleOrNull()?.toInt() ?: 0
        else -> 0
    }
}
