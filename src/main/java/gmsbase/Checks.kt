package gmsbase

/** Argument and state checks of the Play services clients; a failed check throws at once. */
object Checks {

    /** Throws IllegalArgumentException with [message] when [condition] is false. */
    @JvmStatic
    fun requireArgument(message: Any, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message.toString())
        }
    }

    /** Throws IllegalArgumentException with [format] filled with [args] when [condition] is false. */
    @JvmStatic
    fun checkArgumentFormatted(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) {
            throw IllegalArgumentException(String.format(format, *args))
        }
    }

    /** Returns [value], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        if (value == null) {
            throw NullPointerException("null reference")
        }
        return value
    }
}
