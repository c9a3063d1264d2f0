package ads

/**
 * Told how a single-value source ended: with its value, with an error, or cancelled.
 */
interface FailureListener {
    fun onSuccess(result: Any?)

    fun onError(e: Throwable)

    fun onCancelled()
}
