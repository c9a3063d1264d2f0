package checks

/**
 * State checks callable as plain static functions.
 */
object StateChecks {

    /** Throws IllegalStateException with [message] when [expression] is false. */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }
}
