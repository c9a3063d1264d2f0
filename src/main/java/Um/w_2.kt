package Um

import ads.ResultSubscriber
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Operator that delivers the signals of the source on [scheduler], one after the other and in
 * the order they came. At most [bufferSize] values wait to be delivered; a source that runs
 * further ahead ends the stream with an error instead.
 */
class w_2(private val scheduler: Executor, private val bufferSize: Int) : (ResultSubscriber) -> ResultSubscriber {

    override fun invoke(downstream: ResultSubscriber): ResultSubscriber = ObserveOnSubscriber(downstream, scheduler, bufferSize)

    private class ObserveOnSubscriber(
        private val downstream: ResultSubscriber,
        private val scheduler: Executor,
        private val bufferSize: Int,
    ) : ResultSubscriber {
        private val queue = ConcurrentLinkedQueue<() -> Unit>()
        private val queuedValues = AtomicInteger()
        private val wip = AtomicInteger()
        @Volatile
        private var finished = false

        override fun onStart() = enqueue { downstream.onStart() }

        override fun onNext(value: Any?) {
            if (finished) return
            if (queuedValues.incrementAndGet() > bufferSize) {
                queuedValues.decrementAndGet()
                onError(IllegalStateException("More values than the buffer of $bufferSize could hold"))
                return
            }
            enqueue {
                queuedValues.decrementAndGet()
                downstream.onNext(value)
            }
        }

        override fun onCompleted() {
            if (finished) return
            finished = true
            enqueue { downstream.onCompleted() }
        }

        override fun onError(error: Throwable) {
            if (finished) return
            finished = true
            enqueue { downstream.onError(error) }
        }

        private fun enqueue(signal: () -> Unit) {
            queue.offer(signal)
            if (wip.getAndIncrement() == 0) {
                scheduler.execute { drain() }
            }
        }

        /** Delivers the queued signals until none is left, on the scheduler's thread. */
        private fun drain() {
            var missed = 1
            while (true) {
                while (true) {
                    val signal = queue.poll() ?: break
                    signal()
                }
                missed = wip.addAndGet(-missed)
                if (missed == 0) return
            }
        }
    }
}
