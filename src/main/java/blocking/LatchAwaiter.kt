package blocking

import java.util.concurrent.CountDownLatch
import reactive.Subscription

/** Blocking waits on the outcome of a running subscription. */
object LatchAwaiter {

    /**
     * Blocks until [latch] reaches zero. If the waiting thread is interrupted, [subscription] is
     * unsubscribed and the interruption is rethrown wrapped in a RuntimeException.
     */
    @JvmStatic
    fun awaitForComplete(latch: CountDownLatch, subscription: Subscription) {
        if (latch.count == 0L) {
            return
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            subscription.unsubscribe()
            Thread.currentThread().interrupt()
            throw RuntimeException(e)
        }
    }
}
