package reactive

/**
 * Receives a stream's values, then either its error or its completion; it stops receiving once
 * unsubscribed.
 */
abstract class BaseSubscriber : Subscription {
    @Volatile
    private var unsubscribed = false

    override val isUnsubscribed: Boolean get() = unsubscribed

    override fun unsubscribe() {
        unsubscribed = true
    }

    /**
     * Called once, before the first value.
     */
    open fun onStart() {}

    abstract fun onNext(data: Any?)

    abstract fun onError(throwable: Throwable)

    open fun onCompleted() {}
}
