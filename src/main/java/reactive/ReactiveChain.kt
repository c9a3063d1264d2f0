package reactive

/**
 * A reactive source: each [subscribe] runs [onSubscribe] for the observer, which gets the values,
 * then the end or the failure.
 */
class ReactiveChain(private val onSubscribe: (ResultObserver) -> Unit) {

    /** The chain ending in [step]. */
    constructor(step: ReactiveStep) : this(step::subscribe)

    /** Runs the chain for [observer]. */
    fun subscribe(observer: ResultObserver) {
        onSubscribe(observer)
    }
}
