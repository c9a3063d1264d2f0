package app.util

/**
 * Small helpers for collections and errors, callable as plain static functions.
 */
object CollectionUtils {

    /**
     * The size of [items] when it is a collection, else [default]; used to size a list built from
     * [items].
     */
    @JvmStatic
    fun capacityFor(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /**
     * True for the assertion error some Android versions throw from a socket's getsockname while
     * the socket is being closed; it is harmless and only logged.
     */
    @JvmStatic
    fun isIgnorableAssertion(error: AssertionError): Boolean =
        error.cause != null && error.message?.contains("getsockname failed") == true
}
