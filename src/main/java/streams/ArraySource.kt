package streams

import ads.AdResult
import ads.ResultSubscriber
import ads.SubscribeAction
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs the first [count] streams of [sources] together and, once every one has completed, emits
 * one array holding the last value of each (null for a stream that gave none), in the order of
 * [sources]; the first error of any stream ends it with that error.
 */
class ArraySource(
    private val sources: Array<Any?>,
    private val count: Int,
) : SubscribeAction {

    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        subscriber.onStart()
        val values = arrayOfNulls<Any>(count)
        val remaining = AtomicInteger(count)
        val ended = AtomicBoolean(false)
        if (count == 0) {
            subscriber.onNext(values)
            subscriber.onCompleted()
            return
        }
        for (i in 0 until count) {
            (sources[i] as AdResult<*>).subscribe(object : ResultSubscriber {
                override fun onStart() {}

                override fun onNext(value: Any?) {
                    synchronized(values) { values[i] = value }
                }

                override fun onCompleted() {
                    if (remaining.decrementAndGet() == 0 && ended.compareAndSet(false, true)) {
                        subscriber.onNext(synchronized(values) { values.copyOf() })
                        subscriber.onCompleted()
                    }
                }

                override fun onError(error: Throwable) {
                    if (ended.compareAndSet(false, true)) subscriber.onError(error)
                }
            })
        }
    }
}
