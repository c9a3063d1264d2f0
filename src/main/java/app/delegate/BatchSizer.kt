package app.delegate

import app.okio.AsyncTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Multi-purpose component; [kind] selects which role [value] plays. Repositories and data sources
 * take one (built with 20) to learn which dispatcher runs their background work.
 */
class BatchSizer {
    val kind: Int
    var value: Any?

    constructor(kind: Int) {
        this.kind = kind
        value = null
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /** Dispatcher for CPU-bound work such as parsing large payloads. */
    val DEFAULT: CoroutineDispatcher
        get() = Dispatchers.Default

    companion object {
        /** A provider of the dispatchers that run repositories' background work (kind 20). */
        @JvmStatic
        fun provide(): BatchSizer = BatchSizer(20)

        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        /**
         * Removes and returns the node at the head of the timeout queue once it has expired,
         * waiting while it has not. Returns null when the wait ended early, and the head itself
         * when the queue stayed empty for the idle timeout, which tells the watchdog to stop.
         * The caller holds [AsyncTimeout.lock].
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            val head = AsyncTimeout.head!!
            val node = head.next
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                return if (head.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                    head
                } else {
                    null
                }
            }
            val waitNanos = node.remainingNanos(System.nanoTime())
            if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            head.next = node.next
            node.next = null
            return node
        }
    }
}
