package Pm

/**
 * Receiver of a completable: work that gives no values and ends with [r] on success, or with
 * [onError] once on failure.
 */
interface c_2 {
    /** Signals that the work completed. */
    fun r()

    /** Signals the failure that ended the work. */
    fun onError(error: Throwable)
}
