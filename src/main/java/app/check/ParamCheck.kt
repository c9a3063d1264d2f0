package app.check

/** Argument checks. */
object ParamCheck {
    /** Throws IllegalArgumentException with [message] when [condition] is false. */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /** [value] itself; a negative dimension throws IllegalArgumentException. */
    @JvmStatic
    fun checkDimension(value: Int): Int {
        if (value < 0) throw IllegalArgumentException("Dimension must be non-negative: $value")
        return value
    }
}
