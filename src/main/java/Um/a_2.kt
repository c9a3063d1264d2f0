package Um

import Pm.c_2
import Pm.e_2
import ads.Subscription
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The emitter handed to the work of a completable. The first of [r] and [b] reaches the receiver
 * in [a]; the resources in [b] are released right after it, and later signals are dropped. The
 * flag is set once that first signal is taken.
 */
class a_2(subscriber: c_2) : AtomicBoolean(), e_2 {

    /** The receiver the signals go to. */
    @JvmField
    val a = Receiver(subscriber)

    /** The resources of the work, released once the completable has ended. */
    @JvmField
    val b = Resource()

    override fun r() {
        if (compareAndSet(false, true)) {
            try {
                a.a.r()
            } finally {
                b.c()
            }
        }
    }

    override fun b(error: Throwable) {
        if (compareAndSet(false, true)) {
            try {
                a.a.onError(error)
            } finally {
                b.c()
            }
        } else {
            // The completable has already ended; the late failure has nowhere to go.
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
        }
    }

    /** Holds the receiver of the completable in [a]. */
    class Receiver(@JvmField val a: c_2)

    /** The subscription of the running work; [c] unsubscribes it, now or as soon as it is set. */
    class Resource {
        private var subscription: Subscription? = null
        private var released = false

        /** Sets the subscription to release; one set after release is unsubscribed at once. */
        fun set(subscription: Subscription) {
            val releaseNow = synchronized(this) {
                if (!released) this.subscription = subscription
                released
            }
            if (releaseNow) subscription.unsubscribe()
        }

        /** Unsubscribes the subscription of the work. */
        fun c() {
            val current = synchronized(this) {
                released = true
                subscription.also { subscription = null }
            }
            current?.unsubscribe()
        }
    }
}
