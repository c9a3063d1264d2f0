package blocking

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import reactive.SingleObserver

/**
 * Hands the outcome of a single to a thread that waits on [latch]: the value goes to [result], the
 * failure to [error], and either one releases the latch.
 */
class BlockingObserver<T>(
    private val result: AtomicReference<T>,
    private val latch: CountDownLatch,
    private val error: AtomicReference<Throwable>,
) : SingleObserver<T> {

    override fun onSuccess(value: T) {
        result.set(value)
        latch.countDown()
    }

    override fun onError(error: Throwable) {
        this.error.set(error)
        latch.countDown()
    }
}
