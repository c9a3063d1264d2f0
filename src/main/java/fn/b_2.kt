package fn

import ads.ResultSubscriber
import java.util.concurrent.atomic.AtomicReference

/**
 * The state of a publish subject: the subscribers that currently receive its signals. The array
 * is replaced, never changed in place, so a signal goes to the subscribers of one moment. [b] is
 * the empty array a new state starts from.
 */
class b_2 : AtomicReference<Array<ResultSubscriber>>(b) {

    /** Adds [subscriber] to those that receive the next signals. */
    fun add(subscriber: ResultSubscriber) {
        while (true) {
            val current = get()
            if (compareAndSet(current, current + subscriber)) return
        }
    }

    /** Takes every subscriber off, answering those that were on. */
    fun clear(): Array<ResultSubscriber> = getAndSet(b)

    companion object {
        @JvmField
        val b: Array<ResultSubscriber> = emptyArray()
    }
}
