package reactive

/**
 * A step over [source] by [kind]: 5 maps each value through [function]; 6 maps a failure through
 * it, so the observer gets the failure [function] returns (a Throwable) instead.
 */
class ReactiveStep(
    private val source: ReactiveChain,
    private val function: (Any?) -> Any?,
    private val kind: Int,
) {
    /** Subscribes [observer] to the source through this step. */
    fun subscribe(observer: ResultObserver) {
        source.subscribe(object : ResultObserver {
            override fun onValue(value: Any?) {
                if (kind == 5) {
                    val mapped = try {
                        function(value)
                    } catch (e: Exception) {
                        observer.onError(e)
                        return
                    }
                    observer.onValue(mapped)
                } else {
                    observer.onValue(value)
                }
            }

            override fun onError(error: Throwable) {
                observer.onError(if (kind == 6) function(error) as? Throwable ?: error else error)
            }

            override fun onComplete() {
                observer.onComplete()
            }
        })
    }
}
