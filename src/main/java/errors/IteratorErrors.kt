package errors

/**
 * Errors of iterations that found more than they expected.
 */
object IteratorErrors {

    /** The error for the element [iterator] still has, which was not expected; reads that element. */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): IllegalStateException =
        IllegalStateException("Unexpected element: ${iterator.next()}")
}
