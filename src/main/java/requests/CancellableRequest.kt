package requests

/**
 * A pending request that ends once: [complete] hands its result to [onComplete] the first time it is
 * called, and later calls do nothing.
 */
class CancellableRequest(private val onComplete: (Any?) -> Unit = {}) {

    var isCompleted = false
        private set

    fun complete(result: Any?) {
        if (isCompleted) return
        isCompleted = true
        onComplete(result)
    }
}
