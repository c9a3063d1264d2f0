package blocking

import java.util.concurrent.CountDownLatch
import reactive.Subscription

/** Blocking waits on the outcome of a running subscription, under the name the delegates use. */
object BlockingAwait {

    /**
     * Blocks until [latch] reaches zero; an interrupted wait unsubscribes [subscription] and is
     * rethrown wrapped in a RuntimeException, as [LatchAwaiter.awaitForComplete] does.
     */
    @JvmStatic
    fun await(latch: CountDownLatch, subscription: Subscription) {
        LatchAwaiter.awaitForComplete(latch, subscription)
    }
}
