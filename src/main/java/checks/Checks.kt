package checks

/**
 * Argument and state checks callable as plain static functions.
 */
object Checks {

    /** Throws IllegalStateException with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** [value] itself; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
