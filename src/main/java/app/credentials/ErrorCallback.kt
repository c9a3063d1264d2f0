package app.credentials

/** Told how a credential request ended. */
interface ErrorCallback {
    /** The request failed with [e]. */
    fun onClearFailure(e: Any?)

    /** The request succeeded with [result]; callbacks that only watch failures ignore it. */
    fun onResult(result: Any?) {}
}
