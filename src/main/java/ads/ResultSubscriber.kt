package ads

/**
 * Receiver of a stream of values: onStart first, then onNext for each value and onCompleted at
 * the end, or onError once on failure.
 */
interface ResultSubscriber {
    fun onStart()

    fun onNext(value: Any?)

    fun onCompleted()

    fun onError(error: Throwable)
}
