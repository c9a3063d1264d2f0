package ad2

import ads.AdResult
import ads.ResultSubscriber
import app.util3.AppUtils
import java.util.concurrent.CountDownLatch

/**
 * Subscribes to [result] and blocks the calling thread until its first value arrives, then gives
 * that value back. A source that fails first throws its error; one that completes without a value
 * throws NoSuchElementException.
 */
fun AppUtils.awaitFirstItem(result: AdResult<*>): Any? {
    val latch = CountDownLatch(1)
    var first: Any? = null
    var received = false
    var failure: Throwable? = null
    result.subscribe(object : ResultSubscriber {
        override fun onStart() {}

        override fun onNext(value: Any?) {
            if (latch.count == 0L) return
            first = value
            received = true
            latch.countDown()
        }

        override fun onCompleted() {
            latch.countDown()
        }

        override fun onError(error: Throwable) {
            if (latch.count == 0L) return
            failure = error
            latch.countDown()
        }
    })
    latch.await()
    failure?.let { throw it }
    if (!received) throw NoSuchElementException("The source completed without a value")
    return first
}
