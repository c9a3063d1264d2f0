package coroutines

/** Told about the failure of work it started; null when the work ended without an exception. */
interface ErrorHandler {

    /** The work failed with [error]. */
    fun onError(error: Throwable?)
}
