package Pm

/**
 * Receiver of a stream's signals: [t] for each value, then [r] at the end, or [onError] once on
 * failure.
 */
interface v_2<in T> {
    /** Delivers the next value. */
    fun t(value: T)

    /** Signals that no more values follow. */
    fun r()

    /** Signals the failure that ends the stream. */
    fun onError(error: Throwable)
}
