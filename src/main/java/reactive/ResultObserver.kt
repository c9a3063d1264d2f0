package reactive

/**
 * Receives a stream's outcome: [onValue] for each value, then either [onError] with the failure or
 * [onComplete] once the stream ended.
 */
interface ResultObserver {

    fun onValue(value: Any?)

    fun onError(error: Throwable)

    fun onComplete()
}
