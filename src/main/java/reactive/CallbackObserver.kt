package reactive

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observer of a single result made of two callbacks: [onSuccess] receives the value, [onError] the
 * failure. Only the first outcome is delivered, and nothing once [unsubscribe] was called.
 */
class CallbackObserver<T>(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (T) -> Unit
) : Subscription {

    private val done = AtomicBoolean()

    override val isUnsubscribed: Boolean
        get() = done.get()

    override fun unsubscribe() {
        done.set(true)
    }

    fun success(value: T) {
        if (done.compareAndSet(false, true)) {
            onSuccess(value)
        }
    }

    fun error(error: Throwable) {
        if (done.compareAndSet(false, true)) {
            onError(error)
        }
    }
}
