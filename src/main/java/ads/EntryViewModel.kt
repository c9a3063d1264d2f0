package ads

/**
 * Emitter of a stream of values: onNext for each value, then onComplete at the end, or onError
 * once on failure.
 */
interface EntryViewModel {
    fun onNext(value: Any?)

    fun onComplete()

    fun onError(error: Throwable)
}
