package reactive

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A deferred computation of one value: nothing runs until [subscribe], and each subscription runs
 * [onSubscribe] again, on the executor given to [subscribeOn] (the calling thread when none).
 */
class ReactiveSingle<T>(val onSubscribe: SingleSource<T>) {

    private var executor: Executor? = null

    /** The same single, run on [executor] when subscribed. */
    fun subscribeOn(executor: Executor): ReactiveSingle<T> {
        val single = ReactiveSingle(onSubscribe)
        single.executor = executor
        return single
    }

    /**
     * Starts the work and delivers its outcome to [observer]. Only the first outcome is delivered,
     * and nothing once the returned subscription is unsubscribed.
     */
    fun subscribe(observer: SingleObserver<T>): Subscription {
        val subscription = OnceObserver(observer)
        val task = Runnable {
            try {
                onSubscribe.subscribe(subscription)
            } catch (t: Throwable) {
                subscription.onError(t)
            }
        }
        val executor = executor
        if (executor != null) executor.execute(task) else task.run()
        return subscription
    }

    private class OnceObserver<T>(private val observer: SingleObserver<T>) : SingleObserver<T>, Subscription {

        private val done = AtomicBoolean()

        override val isUnsubscribed: Boolean
            get() = done.get()

        override fun unsubscribe() {
            done.set(true)
        }

        override fun onSuccess(value: T) {
            if (done.compareAndSet(false, true)) {
                observer.onSuccess(value)
            }
        }

        override fun onError(error: Throwable) {
            if (done.compareAndSet(false, true)) {
                observer.onError(error)
            }
        }
    }

    companion object {

        /** A single that runs [source] for each subscriber. */
        @JvmStatic
        fun <T> create(source: SingleSource<T>): ReactiveSingle<T> = ReactiveSingle(source)
    }
}
