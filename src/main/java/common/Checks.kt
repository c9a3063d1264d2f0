package common

/**
 * Argument checks callable as plain static functions.
 */
object Checks {

    /**
     * [value] itself; throws NullPointerException when it is null.
     */
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = requireNotNull(value)
}
