package ads

/**
 * Receiver of a deferred result: onStart first, then onSuccess for each value and onComplete at
 * the end, or onError once on failure.
 */
interface Subscriber {
    fun onStart()

    fun onSuccess(value: Any?)

    fun onComplete()

    fun onError(error: Throwable)
}
