package rxobservers

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import reactive.BaseSubscriber

/**
 * Collects the outcome of a stream for a thread that waits on [latch]: each value is kept in
 * [value], so the last one wins, a failure goes to [error], and the failure or the completion
 * releases the latch. [kind] is the variant the caller asked for; 1 is the single-value wait.
 */
class BlockingObserver(
    private val latch: CountDownLatch,
    private val error: AtomicReference<Any?>,
    private val value: AtomicReference<Any?>,
    val kind: Int,
) : BaseSubscriber() {

    override fun onNext(data: Any?) {
        value.set(data)
    }

    override fun onError(throwable: Throwable) {
        error.set(throwable)
        latch.countDown()
    }

    override fun onCompleted() {
        latch.countDown()
    }
}
